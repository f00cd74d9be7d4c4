package com.garbelio.search.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * A Constraint invocation to lock the constraints with Parent layout, keeping a small margin on the side.
 */
internal object ProductAmountToggleToggleResultAmountClosure1x2x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Only start, top and bottom are linked, so the view is centred vertically and sits 6
            // dp from the parent's start.
            start.linkTo(parent.start, margin = 6.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
