/*
 * Draws the help section at a given list index as a list item, passing the interaction object to
 * it as its view model.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbelio.domain.model.help.HelpSection

class HelpSectionScreenHelpSectionListLambdaLambdaLambdaInlinedItemsDefaultClosure8x7x6x4(
    private val sections: List<HelpSection>,
    private val interaction: IHelpSectionInteractionInterface,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within sections, or this lookup throws.
        val item = this.sections[index]
        HelpSectionListItem(helpSection = item, viewModel = this.interaction)
    }
}
