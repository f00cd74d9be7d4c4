/*
 * Constraint block for an element that runs from the parent's start up to the start of the given
 * reference, centered vertically.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FilterCategoryScreenFilterOptionItemClosure2x1x1(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(reference.start)
            // fillToConstraints sets the width to exactly that gap. The element narrows as the
            // reference widens, so the two do not overlap.
            width = Dimension.fillToConstraints
        }
    }
}
