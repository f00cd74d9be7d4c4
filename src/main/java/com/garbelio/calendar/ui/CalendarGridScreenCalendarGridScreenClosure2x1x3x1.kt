/*
 * Constraint block for the loading indicator that links all four edges to the parent. Because the
 * default bias is half, a smaller child ends up centred in the layout.
 */
package com.garbelio.calendar.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object CalendarGridScreenCalendarGridScreenClosure2x1x3x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainProgressToParent(constrainAs)
    }

    private fun constrainProgressToParent(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
