/*
 * Constrains an element to all four edges of its parent and stretches its width to fill those
 * constraints, for use as a ConstraintLayout constraint block.
 */
package com.garbelio.fuse.components.viewmodels

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CalendarMainItemComponentCalendarMainItemClosure5x1x1x1 : (ConstrainScope) -> Unit {

    override fun invoke(constrainA: ConstrainScope) =
        with(constrainA) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
}
