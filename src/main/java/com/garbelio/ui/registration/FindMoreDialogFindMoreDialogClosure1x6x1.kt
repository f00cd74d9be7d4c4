package com.garbelio.ui.registration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Supplied as a constrainAs lambda that lets a composable fill the space below the given
 * reference, inset 16 dp on each side; invoke only delegates.
 */
class FindMoreDialogFindMoreDialogClosure1x6x1(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    fun constrainWrapContentWithPadding(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // One shared value keeps the start and end insets equal.
            val padding = 16.dp
            start.linkTo(parent.start, padding)
            top.linkTo(reference.bottom, 8.dp)
            end.linkTo(parent.end, padding)
            bottom.linkTo(parent.bottom)
            // Both dimensions fill their constraints, so the item runs from 8 dp under reference
            // to the parent bottom; in a 360 dp parent it is 328 dp wide.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

    override fun invoke(p1: ConstrainScope) {
        constrainWrapContentWithPadding(p1)
    }
}
