package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class CalendarItemComponentCalendarItemClosure2x4x1x3x1(private val text: String?) : (ConstrainScope) -> Unit {
	fun applyVisibilityByText(constraintScope: ConstrainScope) {
		constraintScope.apply {
			// Link the four anchors
			f().a(
				this.e().d()
			)
			g().a(
				this.e().e()
			)
			c().a(
				this.e().b()
			)
			b().a(
				this.e().a()
			)

			i(Dimension.a.a())

			// Visibility
			if (!text.isNullOrEmpty()) {
				j(
					Visibility.b.c()
				)
			} else {
				j(
					Visibility.b.a()
				)
			}
		}
	}

	override fun invoke(constraintScope: ConstrainScope) {
		applyVisibilityByText(constraintScope)
	}
}
