/*
 * Constraint block that stacks an element under one of two references, aligns it with the parent's
 * start, and collapses it when not visible.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class SimpleProductCardSimpleProductCardClosure1x4x7x1(
    private val condition: Boolean,
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
    private val visible: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // A true condition anchors the element under first, and false anchors it under second;
            // no margin is applied in either case.
            top.linkTo((if (condition) first else second).bottom)
            start.linkTo(parent.start)
            visibility = if (visible) Visibility.Visible else Visibility.Gone
        }
    }
}
