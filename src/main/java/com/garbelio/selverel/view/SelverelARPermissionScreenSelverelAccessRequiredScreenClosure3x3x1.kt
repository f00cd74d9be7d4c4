/*
 * Constraint block that places a composable's top 142dp below the bottom of the given reference
 * and centres it horizontally in the parent.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SelverelARPermissionScreenSelverelAccessRequiredScreenClosure3x3x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope): Unit {
        applyConstraints(
            constraintScope
        )
    }

    private fun applyConstraints(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(
                anchor = reference.bottom,
                margin = 142.dp
            )

            // Linking both start and end to the parent with no margins centres the element between
            // those edges.
            start.linkTo(
                anchor = parent.start,
            )

            end.linkTo(
                anchor = parent.end,
            )
        }
    }
}
