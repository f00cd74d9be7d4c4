/*
 * Pins a composable 16 dp in from the parent's start edge and centres it vertically with 16 dp
 * above and below.
 */
package com.garbelio.help.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HelpSectionScreenHelpSectionListItemClosure3x1x1 : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {

        scope.top.linkTo(scope.parent.top, 16.dp)
        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.bottom.linkTo(scope.parent.bottom, 16.dp)
    }
}
