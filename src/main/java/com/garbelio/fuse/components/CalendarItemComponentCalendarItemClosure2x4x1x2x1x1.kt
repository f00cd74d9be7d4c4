package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class CalendarItemComponentCalendarItemClosure2x4x1x2x1x1(private val visible: Boolean) : (ConstrainScope) -> Unit {
	fun applyFillParentVisibility(constraintScope: ConstrainScope) {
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

			k(Dimension.a.a())

			// Visibility
			j(
				if (visible) {
					Visibility.b.c()
				} else {
					Visibility.b.a()
				}
			)
		}
	}

	override fun invoke(constraintScope: ConstrainScope) {
		applyFillParentVisibility(constraintScope)
	}
}
