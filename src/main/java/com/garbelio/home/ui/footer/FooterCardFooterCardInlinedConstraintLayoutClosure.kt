/*
 * Semantics block that publishes the ConstraintLayout measurer as the node's designInfoProvider.
 */
package com.garbelio.home.ui.footer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class FooterCardFooterCardInlinedConstraintLayoutClosure : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Must be assigned before invoke runs, or reading it throws.
     */
    internal lateinit var measurer: Measurer

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
