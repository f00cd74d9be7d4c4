package com.garbelio.calendar.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that hands the ConstraintLayout's [Measurer] to the
 * library's tooling support.
 */
class CalendarDetailsScreenCalendarDetailsScreenInvokeInlinedConstraintLayoutClosure2x2x1(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The Measurer is exposed through semantics so that ConstraintLayout design tooling can
        // read the solved layout.
        semantics.designInfoProvider = measurer
    }
}
