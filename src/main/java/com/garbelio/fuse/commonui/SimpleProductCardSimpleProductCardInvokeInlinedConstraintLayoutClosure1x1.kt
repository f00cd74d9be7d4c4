// Uses ConstraintLayout members that the library publishes only for its inline functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbelio.fuse.commonui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block of the product card's ConstraintLayout: exposes the layout's measurer as its design info provider.
 */
class SimpleProductCardSimpleProductCardInvokeInlinedConstraintLayoutClosure1x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * The measurer that lays out this layout's children is also set as its design info provider in
     * semantics, so both read one constraint state.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
