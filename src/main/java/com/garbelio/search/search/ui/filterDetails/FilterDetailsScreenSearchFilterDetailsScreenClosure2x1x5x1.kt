package com.garbelio.search.search.ui.filterDetails

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x5x1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.b().linkTo(constraintScope.e().a())
        constraintScope.f().linkTo(constraintScope.e().d())
        constraintScope.c().linkTo(constraintScope.e().b())
    }
}
