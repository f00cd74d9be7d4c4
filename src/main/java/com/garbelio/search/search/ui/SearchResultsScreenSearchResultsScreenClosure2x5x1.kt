/*
 * Constraint block that places a child directly below the given reference, stretches it across the
 * parent and hides it when the flag is set.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class SearchResultsScreenSearchResultsScreenClosure2x5x1(
    private val reference: ConstrainedLayoutReference,
    private val isHidden: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the width match the start-to-end span instead of the content
            // width.
            width = Dimension.fillToConstraints
            // Unlike a visibility flag, true here means Gone.
            visibility = if (isHidden) Visibility.Gone else Visibility.Visible
        }
    }
}
