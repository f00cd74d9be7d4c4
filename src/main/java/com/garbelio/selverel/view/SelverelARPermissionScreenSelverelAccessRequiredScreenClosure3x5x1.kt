/*
 * Constraint block that stacks a composable 8dp under the bottom of the supplied reference and
 * centres it horizontally between the parent's start and end.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The only varying input is the reference; the 8dp gap is fixed.
 */
class SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x5x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        applyConstraints(
            constraintScope
        )
    }

    private fun applyConstraints(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(
                anchor = parent.start,
            )

            end.linkTo(
                anchor = parent.end,
            )

            top.linkTo(
                anchor = reference.bottom,
                margin = 8.dp,
            )
        }
    }
}
