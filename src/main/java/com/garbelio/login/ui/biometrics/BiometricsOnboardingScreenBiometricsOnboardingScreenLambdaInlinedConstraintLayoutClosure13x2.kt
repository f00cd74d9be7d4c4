/*
 * Draws biometric icons inside a ConstraintLayout according to the given capability: a fingerprint
 * image for FINGERPRINT, a face image for FACE, and both for MULTIPLE. The fingerprint image is
 * constrained as reference1 and the face image as reference, and each one's constraint block links
 * to the other's ref. With MULTIPLE, the two icons therefore sit side by side, with the
 * fingerprint on the left.
 */
package com.garbelio.login.ui.biometrics

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.login.R

class BiometricsOnboardingScreenBiometricsOnboardingScreenLambdaInlinedConstraintLayoutClosure13x2(
    private val capability: BiometricCapability,
) : @Composable (ConstraintLayoutScope) -> Unit {
    @Composable
    override fun invoke(scope: ConstraintLayoutScope) {
        // Both refs are created on every call regardless of capability, because each image's
        // constraint block points at the other image's ref.
        val (reference, reference1) = scope.createRefs()
        if (capability == BiometricCapability.MULTIPLE || capability == BiometricCapability.FINGERPRINT) {
            val fingerprint = painterResource(R.drawable.ic_fingerprint)
            val modifier = Modifier.testTag("fingerprint_image").size(90.dp)
            // Remember is keyed on the ref, so the same constraint object is reused across
            // recompositions until the ref changes.
            val constrainBlock = remember(reference) { BiometricsOnboardingConstraint6Fingerprint(reference) }
            // Padding is applied after size, so the 5 dp on each side comes out of the 90 dp box
            // and leaves 80 dp of width for the painter.
            Image(
                painter = fingerprint,
                contentDescription = null,
                modifier = with(scope) { modifier.constrainAs(reference1, constrainBlock) }.padding(horizontal = 5.dp),
            )
        }
        if (capability == BiometricCapability.MULTIPLE || capability == BiometricCapability.FACE) {
            val face = painterResource(R.drawable.ic_face)
            val modifier = Modifier.testTag("face_image").size(90.dp)
            val constrainBlock = remember(reference1) { BiometricsOnboardingConstraint6Face(reference1) }
            Image(
                painter = face,
                contentDescription = null,
                modifier = with(scope) { modifier.constrainAs(reference, constrainBlock) }.padding(horizontal = 5.dp),
            )
        }
    }
}
