package com.garbelio.search.search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * A Constraint invocation to lock the constraints with Parent layout and fill the available height.
 */
internal object ProductAmountToggleToggleResultAmountClosure1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The height stretches across the span set by the top and bottom links, so both links
            // must remain for it to have a size.
            height = Dimension.fillToConstraints
        }
    }
}
