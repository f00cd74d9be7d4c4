/*
 * Provides a ConstraintLayout constraint block as a function object: invoking it links the
 * element's start edge 16 dp from the parent's start and its top edge 48 dp below the parent's
 * top.
 */
package com.garbelio.selverel.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Constrains the element to the parent's top start corner */
internal object SelverelARTryOnScreenSelverelArTryOnScreenClosure3x2x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.constrainButton()
    }

    /**
     * Declared as an extension so start, top and parent resolve against the passed scope.
     */
    private fun ConstrainScope.constrainButton() {
        start.linkTo(
            anchor = parent.start,
            margin = 16.dp
        )
        top.linkTo(
            anchor = parent.top,
            margin = 48.dp
        )
    }
}
