/*
 * A constraint block that pins a child to all four parent edges and stretches its width between
 * them. It shows the child or takes it out of the layout according to the visible flag given at
 * construction, and invoke forwards to applyFillParentVisibility.
 */
package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class CalendarItemComponentCalendarItemClosure2x4x1x2x1x1(private val visible: Boolean) : (ConstrainScope) -> Unit {
	fun applyFillParentVisibility(constraintScope: ConstrainScope) {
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

			// Visibility
			visibility =
				if (visible) {
					Visibility.Visible
				} else {
					// Gone removes the child from the layout rather than only hiding it.
					Visibility.Gone
				}
		}
	}

	override fun invoke(constraintScope: ConstrainScope) {
		applyFillParentVisibility(constraintScope)
	}
}
