package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constraint block for a CategoryFilterItem element, offset 24dp from the parent and bounded by [reference]. */
internal class FilterCategoryScreenCategoryFilterItemClosure3x2x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, 24.dp)
            start.linkTo(parent.start)
            // Ending at reference.start keeps this element from overlapping it; with
            // fillToConstraints the width spans from the parent start up to that reference.
            end.linkTo(reference.start)
            width = Dimension.fillToConstraints
        }
    }
}
