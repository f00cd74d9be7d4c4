package com.garbelio.help.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HelpSectionScreenHelpSectionListItemClosure3x3x1(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.f().linkTo(reference.d())
        scope.c().linkTo(scope.e().b())
        scope.b().linkTo(scope.e().a())
        scope.k(Dimension.a.a())

    }
}
