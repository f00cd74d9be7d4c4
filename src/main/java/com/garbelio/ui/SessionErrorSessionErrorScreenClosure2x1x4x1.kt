/*
 * Places an element above a given layout reference, inset 16dp from both parent sides, with invoke
 * delegating to applyTitleConstraints.
 */
package com.garbelio.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SessionErrorSessionErrorScreenClosure2x1x4x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    fun applyTitleConstraints(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Only the bottom is linked, so the element sits 36dp above the reference and its
            // height extends upward; a change to the reference's position moves it too.
            bottom.linkTo(reference.top, margin = 36.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        applyTitleConstraints(constrainAs)
    }
}
