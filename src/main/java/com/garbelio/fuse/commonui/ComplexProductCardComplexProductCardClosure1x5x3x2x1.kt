/*
 * Supplies a constrain block that stacks a child directly under the reference and shares its start
 * edge, with no margins and no change to visibility.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ComplexProductCardComplexProductCardClosure1x5x3x2x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainToReference()
    }

    private fun ConstrainScope.constrainToReference() {
        top.linkTo(reference.bottom)
        start.linkTo(reference.start)
    }
}
