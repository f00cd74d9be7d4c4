/*
 * Pins a ConstraintLayout child to the parent's top edge and links both sides to the parent, which
 * centres it horizontally.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x1x1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        constraintScope.top.linkTo(constraintScope.parent.top)
    }
}
