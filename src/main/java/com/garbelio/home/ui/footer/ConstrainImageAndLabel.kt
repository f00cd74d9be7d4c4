package com.garbelio.home.ui.footer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainImageAndLabel : (ConstrainScope) -> Unit {
    fun constrainImageAndLabel(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(constrainAs.e().e())
        constrainAs.f().linkTo(constrainAs.e().d(), 12.dp)
        constrainAs.b().linkTo(constrainAs.e().a())
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainImageAndLabel(constrainAs)
    }
}
