/*
 * Constraint block that pins a composable to the parent's top-start corner, offset 16dp from the
 * start edge and 16dp from the top.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * An object is enough since the block holds no captured values.
 */
object SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x1x1 : (ConstrainScope) -> Unit {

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
                margin = 16.dp,
            )

            top.linkTo(
                anchor = parent.top,
                margin = 16.dp,
            )
        }
    }
}
