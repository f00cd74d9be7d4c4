/*
 * A constraint block that pins a child to all four parent edges and stretches its height between
 * them. The child is shown only when the text given at construction is non-null and non-empty, and
 * invoke forwards to applyVisibilityByText.
 */
package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class CalendarItemComponentCalendarItemClosure2x4x1x3x1(private val text: String?) : (ConstrainScope) -> Unit {
	fun applyVisibilityByText(constraintScope: ConstrainScope) {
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

			height = Dimension.fillToConstraints

			// Visibility
			if (!text.isNullOrEmpty()) {
				visibility = Visibility.Visible
			} else {
				// A null text and an empty text both remove the child from the layout.
				visibility = Visibility.Gone
			}
		}
	}

	override fun invoke(constraintScope: ConstrainScope) {
		applyVisibilityByText(constraintScope)
	}
}
