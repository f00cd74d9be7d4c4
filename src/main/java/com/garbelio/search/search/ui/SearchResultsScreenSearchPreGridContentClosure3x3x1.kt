/*
 * Places a composable 16 dp below a given sibling reference and centers it horizontally between
 * the parent's edges.
 */
package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SearchResultsScreenSearchPreGridContentClosure3x3x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Only the top link has a margin; start and end have none, so the item can use the
            // full width.
            top.linkTo(reference.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
