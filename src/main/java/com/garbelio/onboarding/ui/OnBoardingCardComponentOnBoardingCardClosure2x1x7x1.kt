package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.garbelio.data.externalconfig.OnBoardingItem

internal class OnBoardingCardComponentOnBoardingCardClosure2x1x7x1(private val item: OnBoardingItem) : (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		with(scope) {
			b().a(
				e().a(),
				10.dp
			)
			f().a(
				e().d(),
				16.dp
			)
			c().a(
				e().b(),
				16.dp
			)
			j(
				if (item.footer.isNotEmpty()) {
					Visibility.c()
				} else {
					Visibility.a()
				}
			)
		}
	}
}
