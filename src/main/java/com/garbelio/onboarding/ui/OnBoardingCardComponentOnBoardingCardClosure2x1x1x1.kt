/*
 * Semantics block that hides the element it is applied to from accessibility services, so screen
 * readers skip it.
 */
package com.garbelio.onboarding.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility

internal object OnBoardingCardComponentOnBoardingCardClosure2x1x1x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.hideFromAccessibility()
    }
}
