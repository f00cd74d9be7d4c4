package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block for a CategoryFilterItem element, offset 24dp from the parent. */
internal object FilterCategoryScreenCategoryFilterItemClosure3x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Top sits 24dp below the parent top; end has no margin, so the element is flush with
            // the parent end.
            top.linkTo(parent.top, 24.dp)
            end.linkTo(parent.end)
        }
    }
}
