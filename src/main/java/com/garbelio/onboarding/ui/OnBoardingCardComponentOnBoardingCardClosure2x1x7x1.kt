/*
 * Constraint block that pins an element 10dp above the parent's bottom, inset 16dp on each side,
 * and removes it when the item's footer is empty.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.garbelio.data.externalconfig.OnBoardingItem

internal class OnBoardingCardComponentOnBoardingCardClosure2x1x7x1(private val item: OnBoardingItem) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			bottom.linkTo(
				parent.bottom,
				10.dp
			)
			start.linkTo(
				parent.start,
				16.dp
			)
			end.linkTo(
				parent.end,
				16.dp
			)
			// Gone, unlike Invisible, takes the element out of the layout, so elements linked to
			// it use their gone margins.
			visibility = if (item.footer.isNotEmpty()) {
				Visibility.Visible
			} else {
				Visibility.Gone
			}
		}
	}
}
