/*
 * Pins a ConstraintLayout child to the parent's bottom edge and centres it horizontally, leaving
 * its top free so it keeps its measured height.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x5x1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.bottom.linkTo(constraintScope.parent.bottom)
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
    }
}
