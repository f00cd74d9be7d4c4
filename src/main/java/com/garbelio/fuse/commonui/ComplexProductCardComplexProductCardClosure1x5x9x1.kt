/*
 * Supplies a constrain block that places a child directly under the reference but aligns its start
 * with the parent rather than the reference, and leaves its visibility unchanged.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ComplexProductCardComplexProductCardClosure1x5x9x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainToReferenceAndParent()
    }

    private fun ConstrainScope.constrainToReferenceAndParent() {
        top.linkTo(reference.bottom)
        start.linkTo(parent.start)
    }
}
