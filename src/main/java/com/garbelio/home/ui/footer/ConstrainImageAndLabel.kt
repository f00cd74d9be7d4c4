/*
 * Pins a ConstraintLayout child to its parent's top and bottom and 12.dp in from the start edge,
 * so it is vertically centred near the start; invoke lets the object be passed directly as a
 * constrainAs block.
 */
package com.garbelio.home.ui.footer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainImageAndLabel : (ConstrainScope) -> Unit {
    fun constrainImageAndLabel(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start, 12.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainImageAndLabel(constrainAs)
    }
}
