/*
 * Constraint block that stacks an element directly under the given reference with no gap, aligning
 * its start with the parent's start rather than the reference's.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SimpleProductCardSimpleProductCardClosure1x4x3x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
        }
    }
}
