/*
 * Anchors an element to the parent's bottom edge with 16dp margins on start, end and bottom, its
 * width stretched between the side margins.
 */
package com.garbelio.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object SessionErrorSessionErrorScreenClosure2x1x5x1 : (ConstrainScope) -> Unit {

    fun applyPaddedConstraints(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // The top is left unlinked, so the element's own height decides how far it rises from
            // the bottom.
            bottom.linkTo(parent.bottom, margin = 16.dp)
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyPaddedConstraints(constrainAs)
    }
}
