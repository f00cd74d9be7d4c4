/*
 * Constraint block that places an element directly below the given reference and stretches it down
 * to the parent's bottom. Its start and end are linked to the parent, so it is centered
 * horizontally.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x8x1(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(reference.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints makes the height equal to the gap between the reference's bottom
            // and the parent's bottom, not to the height of the content.
            height = Dimension.fillToConstraints
        }
    }
}
