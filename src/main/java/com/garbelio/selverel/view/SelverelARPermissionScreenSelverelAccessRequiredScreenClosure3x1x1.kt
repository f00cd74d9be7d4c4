/*
 * Constraint block that pins a composable near the top-start corner of its ConstraintLayout
 * parent. It sits 16dp in from the start edge and 16dp down from the top.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * A singleton works here because the block captures no state.
 */
object SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x1x1 : (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        applyConstraints(
            constraintScope
        )
    }

    private fun applyConstraints(constraintScope: ConstrainScope) {
        with(constraintScope) {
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
