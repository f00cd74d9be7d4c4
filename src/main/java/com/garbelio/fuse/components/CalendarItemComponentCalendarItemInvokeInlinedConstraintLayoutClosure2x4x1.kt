/*
 * A semantics block that hands each receiver, together with the Measurer captured at construction,
 * to ToolingUtilsKt.a and sets no properties itself.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

class CalendarItemComponentCalendarItemInvokeInlinedConstraintLayoutClosure2x4x1(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
		ToolingUtilsKt.a(semanticsPropertyReceiver, measurer)
	}
}
