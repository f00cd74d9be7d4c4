/*
 * Places a composable below a given sibling reference, centered horizontally, and shows or removes
 * it based on a Compose boolean state.
 */
package com.garbelio.search.search.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class SearchResultsScreenSearchPreGridContentClosure3x7x1(
    private val reference: ConstrainedLayoutReference,
    private val showProductFilterSelectionRow: State<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The 16 dp gap is used while the reference is visible; if the reference is Gone,
            // goneMargin drops the gap to 0 dp.
            top.linkTo(reference.bottom, margin = 16.dp, goneMargin = 0.dp)

            // With the flag false, Gone takes the item out of the layout so it uses no space,
            // unlike Invisible.
            visibility = if (showProductFilterSelectionRow.value) Visibility.Visible else Visibility.Gone
        }
    }
}
