package com.garbelio.ui.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Supplied as a constrainAs lambda that keeps a composable in the vertical gap between two
 * references and stretches it across the parent; invoke only delegates.
 */
class FindMoreDialogFindMoreDialogClosure1x5x1(private val reference: ConstrainedLayoutReference, private val otherReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    fun constrainFillWidthBetweenReferences(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            // The top sits 16 dp below reference while the bottom meets otherReference's top,
            // which bounds the gap.
            top.linkTo(reference.bottom, 16.dp)
            end.linkTo(parent.end)
            bottom.linkTo(otherReference.top)
            // Width spans exactly parent start to end; the wrapContent height keeps the item's own
            // height, centred in the gap by the default bias.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }

    override fun invoke(p1: ConstrainScope) {
        constrainFillWidthBetweenReferences(p1)
    }
}
