/*
 * Places a composable directly below a given sibling reference with no vertical gap, centered
 * horizontally in the parent.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SearchResultsScreenSearchPreGridContentClosure3x4x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Because there is no margin, the item's top edge sits exactly on the reference's
            // bottom edge.
            top.linkTo(reference.bottom)
        }
    }
}
