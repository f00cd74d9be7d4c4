/*
 * Applied to a semantics receiver, this function object passes that receiver, along with the
 * measurer it was built with, to ToolingUtilsKt.a.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

class FuseCopyCodeButtonComponentFuseCopyCodeButtonInvokeInlinedConstraintLayoutClosure3x1(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(receiver, measurer)
    }

}
