/*
 * Semantics block that stores the Measurer it was built with as the node's designInfoProvider, so
 * the ConstraintLayout's design information can be read from its semantics; unlike the other
 * closures here, it is public.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ComplexProductCardComplexProductCardInvokeInlinedConstraintLayoutClosure1x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
