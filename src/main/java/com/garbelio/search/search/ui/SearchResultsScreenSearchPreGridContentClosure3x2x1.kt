/*
 * Semantics block that sets the element's accessibility content description to the string captured
 * at construction, so screen readers announce that text.
 */
package com.garbelio.search.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SearchResultsScreenSearchPreGridContentClosure3x2x1(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
