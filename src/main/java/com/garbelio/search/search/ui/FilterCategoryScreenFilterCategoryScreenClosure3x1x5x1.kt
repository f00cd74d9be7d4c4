/*
 * Stateless constraint block that pins an element to the parent's bottom edge. Linking both its
 * start and its end to the parent centers it horizontally.
 */
package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterCategoryScreenFilterCategoryScreenClosure3x1x5x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
