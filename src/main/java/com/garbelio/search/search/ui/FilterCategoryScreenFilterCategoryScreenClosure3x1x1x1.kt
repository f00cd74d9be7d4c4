package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block for a FilterCategoryScreen element anchored to the parent. */
internal object FilterCategoryScreenFilterCategoryScreenClosure3x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With no bottom constraint, the element keeps its own height, pinned to the top and
            // centered horizontally.
            top.linkTo(parent.top)
        }
    }
}
