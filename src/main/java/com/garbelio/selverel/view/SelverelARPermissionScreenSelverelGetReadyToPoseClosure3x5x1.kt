/*
 * Constraint block that sets a composable's top 24dp below the bottom of the supplied reference
 * and centres it horizontally between the parent's edges.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Only the reference varies; the 24dp gap is fixed in the block.
 */
class SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x5x1(
    private val reference: ConstrainedLayoutReference,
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
            top.linkTo(
                anchor = reference.bottom,
                margin = 24.dp,
            )

            start.linkTo(
                anchor = parent.start,
            )

            end.linkTo(
                anchor = parent.end,
            )
        }
    }
}
