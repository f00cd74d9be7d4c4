/*
 * Constraint block that places an element under the given reference, with a 10dp gap in compact
 * mode or 24dp otherwise, inset 16dp from each side of the parent.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OnBoardingCardComponentOnBoardingCardClosure2x1x4x1(
	private val reference: ConstrainedLayoutReference,
	private val isCompactMode: Boolean
) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			top.linkTo(
				reference.bottom,
				if (isCompactMode) 10.dp else 24.dp
			)
			start.linkTo(
				parent.start,
				16.dp
			)
			end.linkTo(
				parent.end,
				16.dp
			)
		}
	}
}
