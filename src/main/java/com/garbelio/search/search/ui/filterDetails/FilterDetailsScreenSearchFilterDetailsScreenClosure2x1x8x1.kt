package com.garbelio.search.search.ui.filterDetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x8x1(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.g().linkTo(reference.a())
        constraintScope.b().linkTo(constraintScope.e().a())
        constraintScope.f().linkTo(constraintScope.e().d())
        constraintScope.c().linkTo(constraintScope.e().b())
        constraintScope.i(Dimension.Companion.a())
    }
}
