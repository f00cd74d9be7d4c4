/*
 * Constraint block that centres a composable horizontally in its parent and places its top the
 * caller-supplied margin below the parent's top.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * With margin 0.dp, the element's top sits flush with the parent's top.
 */
class SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x3x1(
    private val margin: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(ConstrainScope: ConstrainScope) {
        return applyConstraints(
            ConstrainScope
        )
    }

    private fun applyConstraints(
        ConstrainScope: ConstrainScope
    ) {
        ConstrainScope.run {
            start.linkTo(
                anchor = parent.start,
            )
            end.linkTo(
                anchor = parent.end,
            )
            top.linkTo(
                anchor = parent.top,
                margin = margin,
            )
        }
    }
}
