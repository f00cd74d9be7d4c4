/*
 * States of a help question screen: loaded section content, error, empty, or loading.
 */
package com.garbelio.help.viewmodel

import com.garbelio.domain.model.help.HelpSection

sealed class HelpQuestionViewState {

    data class Success(val content: HelpSection) : HelpQuestionViewState()

    object Error : HelpQuestionViewState()

    object Empty : HelpQuestionViewState()

    object Loading : HelpQuestionViewState()

}
