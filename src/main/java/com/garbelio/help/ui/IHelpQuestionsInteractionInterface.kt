package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpQuestion
import kotlinx.coroutines.flow.StateFlow

interface IHelpQuestionsInteractionInterface {

    fun getQuestions(): StateFlow<*>
    fun onQuestionSelected(question: HelpQuestion)
}
