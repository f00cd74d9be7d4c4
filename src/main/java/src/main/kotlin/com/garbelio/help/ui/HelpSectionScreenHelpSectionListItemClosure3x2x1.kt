package com.garbelio.help.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HelpSectionScreenHelpSectionListItemClosure3x2x1 : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {

        scope.g().linkTo(scope.e().e())
        scope.b().linkTo(scope.e().a())
        scope.c().linkTo(scope.e().b(), 16.dp)
    }
}
