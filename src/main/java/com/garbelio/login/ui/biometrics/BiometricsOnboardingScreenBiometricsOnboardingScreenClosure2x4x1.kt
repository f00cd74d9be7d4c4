/*
 * Fits a composable into the gap bounded by three references. Horizontally it is aligned to the
 * span of reference; vertically it sits between reference1's bottom and reference2's top, centered
 * there when it is smaller than the gap.
 */
package com.garbelio.login.ui.biometrics

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x4x1(
    private val reference: ConstrainedLayoutReference,
    private val reference1: ConstrainedLayoutReference,
    private val reference2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(reference.start)
        constrainAs.top.linkTo(reference1.bottom)
        constrainAs.end.linkTo(reference.end)
        constrainAs.bottom.linkTo(reference2.top)
    }
}
