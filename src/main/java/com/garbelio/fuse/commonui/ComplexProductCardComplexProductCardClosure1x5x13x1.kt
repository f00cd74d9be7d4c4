/*
 * Places an element 8dp below the bottom edge of the given reference, with its start aligned to
 * the parent's start edge.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ComplexProductCardComplexProductCardClosure1x5x13x1(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = with(constraints) {
        constraints.top.linkTo(reference.bottom, 8.dp)
        start.linkTo(parent.start)
    }
}
