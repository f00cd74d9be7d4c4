/*
 * Constraint block that keeps a composable 24dp above the bottom of its parent, horizontally
 * centred by linking its start and end to the parent.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Held as an object because nothing is captured.
 */
object SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x6x1 : (ConstrainScope) -> Unit {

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

            bottom.linkTo(
                anchor = parent.bottom,
                margin = 24.dp,
            )
        }
    }
}
