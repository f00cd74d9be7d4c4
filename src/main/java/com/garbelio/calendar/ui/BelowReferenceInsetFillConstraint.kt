package com.garbelio.calendar.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that places a view directly below a reference element.
 *
 * **Constraints Applied:**
 * - Horizontal anchor → reference (no margin)
 * - Both vertical anchors → parent (16.dp margin each)
 * - Dimension set through `k`
 */
internal class BelowReferenceInsetFillConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // There is no margin here, so the view sits flush against the reference's bottom and any
        // gap must come from the modifier.
        constrainAs.top.linkTo(
            anchor = reference.bottom,
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = 16.dp,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = 16.dp,
        )
        // The width fills between the 16.dp parent insets: a 360.dp parent gives 328.dp, before
        // the modifier's own padding.
        constrainAs.width = Dimension.fillToConstraints
    }
}
