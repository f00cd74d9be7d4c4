/*
 * Pins a composable to the top of its parent and centers it horizontally between the parent's
 * start and end edges.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object SearchResultsScreenSearchPostGridContentClosure1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
