/*
 * Constraint block that anchors a composable to the bottom of its parent at a caller-supplied
 * distance. It links both sides to the parent edges with a fixed 20dp inset.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * The margin parameter affects only the bottom link; the two side insets stay at 20dp regardless.
 */
class SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x7x1(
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
            bottom.linkTo(
                anchor = parent.bottom,
                margin = margin,
            )

            start.linkTo(
                anchor = parent.start,
                margin = 20.dp,
            )

            end.linkTo(
                anchor = parent.end,
                margin = 20.dp,
            )
        }
    }
}
