package com.garbelio.calendar.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block that places a view below a reference element with a margin
 * only on that side.
 *
 * **Constraints Applied:**
 * - Horizontal anchor → reference (16.dp margin)
 * - Both vertical anchors → parent (no margin)
 */
internal class BelowReferenceMarginConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = reference.bottom,
            margin = 16.dp,
        )
        // Start and end link to the parent without margins and the width is not filled, so the
        // view is centred across the full parent width.
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
        )
    }
}
