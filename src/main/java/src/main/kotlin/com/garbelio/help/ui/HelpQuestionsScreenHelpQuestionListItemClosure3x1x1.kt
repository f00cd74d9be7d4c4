package com.garbelio.help.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HelpQuestionsScreenHelpQuestionListItemClosure3x1x1(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.g().linkTo(scope.e().e())
        scope.f().linkTo(scope.e().d())
        scope.b().linkTo(scope.e().a())
        scope.c().linkTo(reference.d())
        scope.k(Dimension.a.a())

    }
}
