package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block passed to constrainAs that links the four anchors of the scope
 */
internal object CalendarItemComponentCalendarItemClosure2x4x1x1x1 : (ConstrainScope) -> Unit {

	/**
	 * Pins to all four parent edges. Only the width fills the space between them; the height is
	 * left at its default.
	 */
	fun applyFillParentConstraints(constraintScope: ConstrainScope) {
		constraintScope.apply {
			// Link the four anchors
			start.linkTo(
				parent.start
			)
			top.linkTo(
				parent.top
			)
			end.linkTo(
				parent.end
			)
			bottom.linkTo(
				parent.bottom
			)

			width = Dimension.fillToConstraints
		}
	}

	override fun invoke(constraintScope: ConstrainScope) {
		applyFillParentConstraints(constraintScope)
	}
}
