/*
 * Pins an element to the parent's top-end corner, 4 dp from the top and 16 dp from the end.
 */
package com.garbelio.search.suggestion.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * It captures no references, so one shared object serves every call.
 */
internal object HorizontalProductCardHorizontalProductCardClosure3x7x1 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, margin = 4.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
