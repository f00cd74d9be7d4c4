package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope

/** Constraint block for a FilterCategoryScreen element anchored to the parent. */
internal object FilterCategoryScreenFilterCategoryScreenClosure3x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            f().linkTo(e().d())
            c().linkTo(e().b())
            g().linkTo(e().e())
        }
    }
}
