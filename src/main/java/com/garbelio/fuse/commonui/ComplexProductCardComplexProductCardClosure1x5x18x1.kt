/*
 * Supplies a constrain block that places a child under the reference at the parent's start and
 * keeps it visible only when count is positive.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class ComplexProductCardComplexProductCardClosure1x5x18x1(
    private val reference: ConstrainedLayoutReference,
    private val count: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainWithVisibilityFlag()
    }

    private fun ConstrainScope.constrainWithVisibilityFlag() {
        top.linkTo(reference.bottom)
        start.linkTo(parent.start)
        // A zero or negative count gives Gone, so the child takes no space: a count of 0 hides it
        // and a count of 1 shows it.
        visibility = if (count > 0) Visibility.Visible else Visibility.Gone
    }
}
