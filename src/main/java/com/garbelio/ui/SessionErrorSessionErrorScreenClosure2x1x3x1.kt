/*
 * Pins an element to all four parent edges in a ConstraintLayout, and invoking it only delegates
 * to applyFillConstraints.
 */
package com.garbelio.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object SessionErrorSessionErrorScreenClosure2x1x3x1 : (ConstrainScope) -> Unit {

    fun applyFillConstraints(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // Width fills the space between start and end, while height stays at its default, so
            // the top and bottom links centre the element vertically.
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyFillConstraints(constrainAs)
    }
}
