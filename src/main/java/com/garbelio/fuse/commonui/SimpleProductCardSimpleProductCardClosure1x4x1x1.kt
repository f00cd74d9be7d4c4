/*
 * Constraint block that pins an element's top and start edges to the parent's top and start, with
 * no margins.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope

internal object SimpleProductCardSimpleProductCardClosure1x4x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
