/*
 * Constraint block that anchors an element's bottom to the reference's top with an 8dp margin, or
 * 24dp when that reference is gone, and centres it horizontally.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OnBoardingCardComponentOnBoardingCardClosure2x1x5x1(
	private val reference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			bottom.linkTo(
				reference.top,
				8.dp,
				24.dp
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
