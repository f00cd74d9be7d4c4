package com.garbelio.search.suggestion.ui

import androidx.constraintlayout.compose.ConstrainScope

// Links end, top and bottom to the parent.
internal object BrandRowBrandRowClosure2x3x5x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // With no start link, the item sits against the parent's end edge.
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
