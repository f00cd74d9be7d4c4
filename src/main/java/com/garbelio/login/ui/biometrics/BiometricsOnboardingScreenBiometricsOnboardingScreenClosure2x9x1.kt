/*
 * Holds no state, so it is a singleton object. It anchors a composable to the parent's bottom and
 * centers it horizontally.
 */
package com.garbelio.login.ui.biometrics

import androidx.constraintlayout.compose.ConstrainScope

internal object BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x9x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
