/*
 * Acts as a semantics block: invoking it marks the receiving node as a traversal group, so
 * accessibility services visit its children together.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Applies semantic properties to Composable elements.
 */
internal object SearchSuggestionsListSearchSuggestionsListClosure6x1x6x1x1 : (SemanticsPropertyReceiver) -> Unit {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.isTraversalGroup = true
    }

    override fun invoke(p1: SemanticsPropertyReceiver) {
        applySemantics(p1)
    }
}
