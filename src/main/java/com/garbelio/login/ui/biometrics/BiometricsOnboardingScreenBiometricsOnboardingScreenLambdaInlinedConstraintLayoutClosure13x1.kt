/*
 * Semantics block that assigns the Measurer to the designInfoProvider property. This exposes the
 * ConstraintLayout's measurer through the semantics tree, where design tools can read it.
 */
package com.garbelio.login.ui.biometrics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class BiometricsOnboardingScreenBiometricsOnboardingScreenLambdaInlinedConstraintLayoutClosure13x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
