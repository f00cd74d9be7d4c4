/*
 * Constrains a child to the parent's top with a 64.dp gap, so that it spans the parent's full
 * width.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object AppUpdateScreenAppUpdateScreenClosure1x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, 64.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Start and end have no margin, so fillToConstraints makes the width equal to the
            // parent's width.
            width = Dimension.fillToConstraints
        }
    }

}
