package com.garbelio.calendar.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that links the view's two vertical anchors and its
 * horizontal anchor to the matching anchors of the parent, without margins.
 */
internal object CalendarDetailsScreenCalendarDetailsScreenClosure2x2x1x1x1 : (ConstrainScope) -> Unit {
    /**
     * There is no bottom link, so the view's height comes from its own measurement. The image gets
     * its height from aspectRatio.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
        )
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
        )
    }
}
