/*
 * Pins a ConstraintLayout child to its parent's top, end and bottom with no margins, so it sits at
 * the end edge, vertically centred; invoke lets the object be passed directly as a constrainAs
 * block.
 */
package com.garbelio.home.ui.footer

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainIconAndLabel : (ConstrainScope) -> Unit {
    fun constrainIconAndLabel(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainIconAndLabel(constrainAs)
    }
}
