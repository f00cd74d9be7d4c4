/*
 * Semantics block that sets the captured ConstraintLayout measurer as the node's
 * designInfoProvider, so the measurer's layout information is exposed through the node's
 * semantics.
 */
package com.garbelio.search.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class FilterCategoryScreenFilterCategoryScreenInvokeInlinedConstraintLayoutClosure3x1(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}
