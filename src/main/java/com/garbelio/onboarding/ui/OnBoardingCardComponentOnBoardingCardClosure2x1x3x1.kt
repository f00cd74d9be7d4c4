/*
 * Constraint block that places an element under the given reference, 24dp below in compact mode or
 * 40dp otherwise, and centres it horizontally in the parent.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OnBoardingCardComponentOnBoardingCardClosure2x1x3x1(
	private val reference: ConstrainedLayoutReference,
	val isCompactMode: Boolean
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			top.linkTo(
				reference.bottom,
				if (isCompactMode) 24.dp else 40.dp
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
