/*
 * Places a composable along the parent's bottom, starting at the given reference's start and
 * reaching the parent's end.
 */
package com.garbelio.help.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HelpQuestionsScreenHelpQuestionListItemClosure3x3x1(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints makes the width that span, so its start edge lines up with the
        // reference's start and it has no top link.
        scope.width = Dimension.fillToConstraints

    }
}
