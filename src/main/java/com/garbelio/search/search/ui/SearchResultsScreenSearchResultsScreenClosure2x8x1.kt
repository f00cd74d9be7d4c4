/*
 * Constraint block that anchors a child below a reference and stretches it between the parent's
 * start and end. It sets no visibility, so the default applies.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SearchResultsScreenSearchResultsScreenClosure2x8x1(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With top linked to the reference and bottom to the parent, a shorter child is
            // centered in the span between them.
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
