package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object OnBoardingCardComponentOnBoardingCardClosure2x1x2x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            g().a(
                e().e(),
                16.dp
            )
            f().a(
                e().d()
            )
            c().a(
                e().b()
            )
        }
    }
}
