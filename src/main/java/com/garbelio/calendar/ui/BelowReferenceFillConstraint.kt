package com.garbelio.calendar.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that places a view below a reference element.
 *
 * **Constraints Applied:**
 * - Horizontal anchor → reference (16.dp margin)
 * - Both vertical anchors → parent (16.dp margin each)
 * - Dimension set through `k`
 */
internal class BelowReferenceFillConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Top sits 16.dp below the reference's bottom, and start and end sit 16.dp inside the parent's
     * edges.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = reference.bottom,
            margin = 16.dp,
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = 16.dp,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = 16.dp,
        )
        // The width spans exactly between the start and end links, so a 360.dp parent gives a
        // 328.dp wide view.
        constrainAs.width = Dimension.fillToConstraints
    }
}
