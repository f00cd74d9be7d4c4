/*
 * Wraps a semantics block for a ConstraintLayout that exposes the given Measurer as the layout's
 * design info provider.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics for a ConstraintLayout composable.
 */
class IconBannerComponentIconBannerInvokeInlinedConstraintLayoutClosure3x1x1x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        with(semanticsPropertyReceiver) {
            // Each time this block runs it sets the property to the same measurer captured at
            // construction.
            designInfoProvider = measurer
        }
    }
}
