/*
 * Places the face image to the right of the given reference. Its start follows that reference's
 * end, its end meets the parent's end, and top and bottom links center it vertically in the
 * parent.
 */
package com.garbelio.login.ui.biometrics

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BiometricsOnboardingConstraint6Face(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(reference.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
