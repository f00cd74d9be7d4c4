package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block for a CategoryFilterItem element, offset 24dp from the parent. */
internal object FilterCategoryScreenCategoryFilterItemClosure3x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            g().linkTo(e().e(), 24.dp)
            c().linkTo(e().b())
        }
    }
}
