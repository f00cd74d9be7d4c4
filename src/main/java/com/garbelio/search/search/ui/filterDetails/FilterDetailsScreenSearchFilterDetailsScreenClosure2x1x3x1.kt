/*
 * Places a ConstraintLayout child directly below the given reference and centres it horizontally
 * between the parent's start and end.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FilterDetailsScreenSearchFilterDetailsScreenClosure2x1x3x1(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        // The reference must come from the same ConstraintLayout for this link to resolve.
        constraintScope.top.linkTo(reference.bottom)
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
    }
}
