package com.garbelio.home.ui.footer

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainIconAndLabel : (ConstrainScope) -> Unit {
    fun constrainIconAndLabel(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(constrainAs.e().e())
        constrainAs.c().linkTo(constrainAs.e().b())
        constrainAs.b().linkTo(constrainAs.e().a())
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainIconAndLabel(constrainAs)
    }
}
