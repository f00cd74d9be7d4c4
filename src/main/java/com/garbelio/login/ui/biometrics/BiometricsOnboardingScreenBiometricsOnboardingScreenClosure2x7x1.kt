/*
 * Centers a composable horizontally in the parent and rests its bottom on the reference's top.
 * With no top link, it sits just above that reference.
 */
package com.garbelio.login.ui.biometrics

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x7x1(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(reference.top)
    }
}
