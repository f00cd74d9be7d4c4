/*
 * Constraint block that places a composable's top the caller-supplied margin below the bottom of
 * the given reference, centred horizontally in the parent.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Both the anchor and the gap come from the caller, so this one block can stack elements at
 * varying distances.
 */
class SelverelARPermissionScreenSelverelGetReadyToPoseClosure3x4x1(
    private val reference: ConstrainedLayoutReference,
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
            top.linkTo(
                anchor = reference.bottom,
                margin = margin,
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
