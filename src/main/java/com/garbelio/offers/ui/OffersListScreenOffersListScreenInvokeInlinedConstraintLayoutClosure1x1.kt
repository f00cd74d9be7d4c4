/*
 * Semantics block that hands a ConstraintLayout's Measurer to design tooling.
 */
package com.garbelio.offers.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/** Exposes the layout's [Measurer] through semantics for tooling. */
class OffersListScreenOffersListScreenInvokeInlinedConstraintLayoutClosure1x1(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Setting designInfoProvider lets tooling ask the measurer for the layout's design
        // information.
        receiver.designInfoProvider = measurer
    }
}
