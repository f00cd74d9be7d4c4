/*
 * Constraint block that spans an element across the parent's width, with an 8 dp gap at the end,
 * and anchors it to the parent's bottom.
 */
package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FilterCategoryScreenStandardFilterItemClosure3x3x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end, 8.dp)
            bottom.linkTo(parent.bottom)
            // With fillToConstraints, the width is the parent's width minus the 8 dp end margin.
            width = Dimension.fillToConstraints
        }
    }
}
