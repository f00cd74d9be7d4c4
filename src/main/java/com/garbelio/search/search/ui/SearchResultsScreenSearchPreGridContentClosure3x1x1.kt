/*
 * Pins a composable to its parent's top edge and centers it horizontally between the start and end
 * edges.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object SearchResultsScreenSearchPreGridContentClosure3x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
