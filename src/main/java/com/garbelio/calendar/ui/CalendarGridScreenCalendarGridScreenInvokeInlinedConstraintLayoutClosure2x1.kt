/*
 * Semantics block that assigns the ConstraintLayout's Measurer as the designInfoProvider semantics
 * property. This exposes the layout's design information through the semantics tree.
 */
package com.garbelio.calendar.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class CalendarGridScreenCalendarGridScreenInvokeInlinedConstraintLayoutClosure2x1(
    private val measurer: Measurer
): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
