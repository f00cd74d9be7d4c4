/*
 * Mirrors the face constraint. It spans from the parent's start to the given reference's start,
 * and links both vertical edges to the parent so it is centered vertically.
 */
package com.garbelio.login.ui.biometrics

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BiometricsOnboardingConstraint6Fingerprint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(reference.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
