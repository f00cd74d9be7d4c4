/*
 * Draws the help question at a given list index as a list item, passing the interaction object to
 * it as its view model.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbelio.domain.model.help.HelpQuestion

class HelpQuestionsScreenHelpQuestionListLambdaLambdaInlinedItemsDefaultClosure7x6x4(
    private val questions: List<HelpQuestion>,
    private val interaction: IHelpQuestionsInteractionInterface,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within questions, or this lookup throws.
        val item = this.questions[index]
        HelpQuestionListItem(helpQuestion = item, viewModel = this.interaction)
    }
}
