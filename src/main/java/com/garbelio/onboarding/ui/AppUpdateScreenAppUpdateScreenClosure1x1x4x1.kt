/*
 * Anchors a child's bottom 8.dp above the referenced element's top, inset 16.dp from both parent
 * edges.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AppUpdateScreenAppUpdateScreenClosure1x1x4x1(private val reference: ConstrainedLayoutReference)
    : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            // No top link is set, so the element sits upward from the reference and takes its
            // height from its own content.
            bottom.linkTo(reference.top, 8.dp)
            width = Dimension.fillToConstraints
        }
    }

}
