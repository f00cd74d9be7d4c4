/*
 * Places a composable 8 dp below a given sibling reference, with a 16 dp inset from both parent
 * edges.
 */
package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SearchResultsScreenSearchPostGridContentClosure1x4x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Because both start and end are linked, the item is centered in the width left after
            // the 16 dp inset on each side.
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(reference.bottom, margin = 8.dp)
        }
    }
}
