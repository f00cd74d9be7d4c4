package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Constraint block for a CategoryFilterItem element anchored to the parent, with an 8dp margin on one side. */
internal object FilterCategoryScreenCategoryFilterItemClosure3x6x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // Only the end side has the 8dp margin; start is flush with the parent, and the width
            // fills the span between.
            end.linkTo(parent.end, 8.dp)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
