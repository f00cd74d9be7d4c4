/*
 * Supplies a ConstraintLayout constrain block whose placement is picked by useFirst: either below
 * the reference at the parent's start, or beside the reference and vertically matched to it.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class ComplexProductCardComplexProductCardClosure1x5x15x1(
    private val useFirst: Boolean,
    private val reference: ConstrainedLayoutReference,
    private val visible: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.applyConditionalConstraints()
    }

    private fun ConstrainScope.applyConditionalConstraints() {
        // When useFirst is false, top and bottom both link to the reference, so the child is
        // centred on the reference's height and starts 2 dp after its end.
        if (useFirst) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
        } else {
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
            start.linkTo(reference.end, margin = 2.dp)
        }
        // Gone takes the child out of the layout entirely rather than just hiding it.
        visibility = if (visible) Visibility.Visible else Visibility.Gone
    }
}
