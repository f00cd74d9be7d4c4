/*
 * Constraint block that links all four edges of a composable to its parent's edges. It is used for
 * the calendar grid, which then fills the ConstraintLayout.
 */
package com.garbelio.calendar.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object CalendarGridScreenCalendarGridScreenClosure2x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainGridToParent(constrainAs)
    }

    private fun constrainGridToParent(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
