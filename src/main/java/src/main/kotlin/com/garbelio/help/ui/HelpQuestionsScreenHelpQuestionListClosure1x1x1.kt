/*
 * Supplies a lazy-list item body that draws the header for the section given at construction,
 * ignoring the scope argument.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbelio.domain.model.help.HelpSection

internal class HelpQuestionsScreenHelpQuestionListClosure1x1x1(
    private val section: HelpSection,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
    ) {
        HelpQuestionHeader(helpSection = this.section)
    }
}
