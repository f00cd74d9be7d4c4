package com.garbelio.search.search.ui.filterDetails

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x1x1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.f().linkTo(constraintScope.e().d())
        constraintScope.c().linkTo(constraintScope.e().b())
        constraintScope.g().linkTo(constraintScope.e().e())
    }
}
