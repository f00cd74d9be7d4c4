/*
 * Pins an element to the parent's top-start corner with no margin, as one shared stateless
 * instance.
 */
package com.garbelio.fuse.commonui

import androidx.constraintlayout.compose.ConstrainScope

internal object ComplexProductCardComplexProductCardClosure1x5x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) = with(constraints) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}
