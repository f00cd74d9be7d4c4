/*
 * Constrains a composable to its parent's full height, spanning from the parent's start edge to
 * the given reference's start edge.
 */
package com.garbelio.help.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HelpQuestionsScreenHelpQuestionListItemClosure3x1x1(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(reference.start)
        // fillToConstraints makes the width equal that span, so the content stops at the reference
        // instead of running beneath it.
        scope.width = Dimension.fillToConstraints

    }
}
