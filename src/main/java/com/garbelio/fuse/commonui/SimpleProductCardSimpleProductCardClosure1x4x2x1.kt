/*
 * Constraint block that sets an element inside the top-end corner of the given reference, 8.dp
 * below its top edge and 8.dp in from its end edge.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SimpleProductCardSimpleProductCardClosure1x4x2x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.top, margin = 8.dp)
            end.linkTo(reference.end, margin = 8.dp)
        }
    }
}
