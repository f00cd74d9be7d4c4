/*
 * Links all four edges to the matching edges of a single reference. The composable is therefore
 * stacked over that reference and centered on it in both directions.
 */
package com.garbelio.login.ui.biometrics

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x5x1(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.top)
        constrainAs.bottom.linkTo(reference.bottom)
        constrainAs.start.linkTo(reference.start)
        constrainAs.end.linkTo(reference.end)
    }
}
