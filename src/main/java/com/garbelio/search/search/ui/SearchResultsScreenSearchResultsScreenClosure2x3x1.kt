/*
 * Constraint block that pins a ConstraintLayout child to all four parent edges and sets its
 * visibility from a flag fixed at construction.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class SearchResultsScreenSearchResultsScreenClosure2x3x1(private val isVisible: Boolean) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Gone leaves the child out of layout, so it takes no space.
            visibility = if (isVisible) Visibility.Visible else Visibility.Gone
        }
    }
}
