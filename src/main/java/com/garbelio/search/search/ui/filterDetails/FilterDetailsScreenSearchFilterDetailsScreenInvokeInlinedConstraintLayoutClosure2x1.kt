/*
 * Attaches the ConstraintLayout Measurer to a node's semantics as its design info provider, so
 * design tooling can query the layout's constraint information.
 */
package com.garbelio.search.search.ui.filterDetails

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class FilterDetailsScreenSearchFilterDetailsScreenInvokeInlinedConstraintLayoutClosure2x1(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.designInfoProvider = measurer
    }
}
