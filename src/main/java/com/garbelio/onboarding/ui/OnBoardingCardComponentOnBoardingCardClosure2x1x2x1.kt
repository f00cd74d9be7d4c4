/*
 * Constraint block that places an element 16dp below the parent's top and links both its sides to
 * the parent's edges, which centres it horizontally.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object OnBoardingCardComponentOnBoardingCardClosure2x1x2x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                parent.top,
                16.dp
            )
            start.linkTo(
                parent.start
            )
            end.linkTo(
                parent.end
            )
        }
    }
}
