/*
 * Contract exposing observable help questions and a handler for selecting one.
 */
package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpQuestion
import kotlinx.coroutines.flow.StateFlow

interface IHelpQuestionsInteractionInterface {

    val questions: StateFlow<*>
    fun onQuestionSelected(question: HelpQuestion)
}
