/*
 * Constraint block that pins an element to the parent's end edge and centers it vertically between
 * the parent's top and bottom, leaving its size at the default.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterCategoryScreenStandardFilterItemClosure3x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
