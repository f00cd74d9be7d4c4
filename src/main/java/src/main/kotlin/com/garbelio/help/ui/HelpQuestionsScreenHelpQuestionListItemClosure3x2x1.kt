/*
 * Centres a composable vertically in its parent and pins its end edge 16 dp in from the parent's
 * end edge.
 */
package com.garbelio.help.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object HelpQuestionsScreenHelpQuestionListItemClosure3x2x1 : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {

        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end, 16.dp)
    }
}
