/*
 * Marks a node as an accessibility traversal group and gives it traversal index 3.5.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

internal object HorizontalProductCardHorizontalProductCardClosure3x8x1 : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.isTraversalGroup = true
        // Lower traversal indices are visited first, so 3.5 places this group after siblings with
        // index 3 and before those with 4.
        semantics.traversalIndex = 3.5f
    }
}
