/*
 * Pins a child 32.dp above the parent's bottom, inset 16.dp from both sides, with its width
 * filling the space between those margins.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object AppUpdateScreenAppUpdateScreenClosure1x1x6x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            // Every anchor is on the parent, so this element's position does not depend on any
            // sibling.
            bottom.linkTo(parent.bottom, 32.dp)
            width = Dimension.fillToConstraints
        }
    }

}
