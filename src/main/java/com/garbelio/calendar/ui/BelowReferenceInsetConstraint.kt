package com.garbelio.calendar.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block that places a view below a reference element with inset margins.
 *
 * **Constraints Applied:**
 * - Horizontal anchor → reference (16.dp margin)
 * - Both vertical anchors → parent (16.dp margin each)
 */
internal class BelowReferenceInsetConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.g().linkTo(
            anchor = reference.a(),
            margin = 16.dp,
        )
        constrainAs.f().linkTo(
            anchor = constrainAs.e().d(),
            margin = 16.dp,
        )
        constrainAs.c().linkTo(
            anchor = constrainAs.e().b(),
            margin = 16.dp,
        )
    }
}
