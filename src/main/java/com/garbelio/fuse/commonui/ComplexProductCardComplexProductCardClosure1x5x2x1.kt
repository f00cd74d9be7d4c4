/*
 * Supplies a constrain block that pins a child in the reference's top-end corner, with an 8 dp
 * inset from both the reference's top edge and its end edge.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ComplexProductCardComplexProductCardClosure1x5x2x1(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.applySpacingConstraints()
    }

    private fun ConstrainScope.applySpacingConstraints() {
        top.linkTo(reference.top, margin = 8.dp)
        end.linkTo(reference.end, margin = 8.dp)
    }
}
