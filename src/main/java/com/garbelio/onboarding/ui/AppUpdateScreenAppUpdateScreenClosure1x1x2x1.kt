/*
 * Constrains a child to sit 32.dp below the referenced element, inset 32.dp from both parent
 * edges, with its width filling the space between those insets.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AppUpdateScreenAppUpdateScreenClosure1x1x2x1(private val reference: ConstrainedLayoutReference)
    : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // The vertical position is tied to the reference, so this element moves whenever the
            // referenced element's height or position changes.
            top.linkTo(reference.bottom, 32.dp)
            start.linkTo(parent.start, 32.dp)
            end.linkTo(parent.end, 32.dp)
            width = Dimension.fillToConstraints
        }
    }

}
