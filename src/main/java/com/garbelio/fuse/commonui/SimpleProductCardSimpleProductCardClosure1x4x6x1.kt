/*
 * Constraint block that either wraps an element under a reference or sets it beside that
 * reference, and collapses it when not visible.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class SimpleProductCardSimpleProductCardClosure1x4x6x1(
    private val condition: Boolean,
    private val reference: ConstrainedLayoutReference,
    private val visible: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // When true, the element starts a new row at the parent's start. Otherwise its top and
            // bottom both link to the reference, which centres it vertically, 2.dp past the
            // reference's end.
            if (condition) {
                top.linkTo(reference.bottom)
                start.linkTo(parent.start)
            } else {
                top.linkTo(reference.top)
                bottom.linkTo(reference.bottom)
                start.linkTo(reference.end, margin = 2.dp)
            }
            // Gone collapses the element to zero size instead of leaving an empty gap.
            visibility = if (visible) Visibility.Visible else Visibility.Gone
        }
    }
}
