package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block passed to constrainAs that links the four anchors of the scope
 */
internal object CalendarItemComponentCalendarItemClosure2x4x1x1x1 : (ConstrainScope) -> Unit {

	fun applyFillParentConstraints(constraintScope: ConstrainScope) {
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
		}
	}

	override fun invoke(constraintScope: ConstrainScope) {
		applyFillParentConstraints(constraintScope)
	}
}
