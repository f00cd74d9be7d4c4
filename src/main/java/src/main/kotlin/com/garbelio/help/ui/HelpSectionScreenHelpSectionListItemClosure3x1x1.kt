package com.garbelio.help.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HelpSectionScreenHelpSectionListItemClosure3x1x1 : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {

        scope.g().linkTo(scope.e().e(), 16.dp)
        scope.f().linkTo(scope.e().d(), 16.dp)
        scope.b().linkTo(scope.e().a(), 16.dp)
    }
}
