package com.garbelio.search.suggestion.ui

import androidx.constraintlayout.compose.ConstrainScope

// Links start, top and bottom to the parent.
internal object BrandRowBrandRowClosure2x3x4x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Linking both top and bottom to the parent centres the item vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
