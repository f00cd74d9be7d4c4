/*
 * Renders the biometric onboarding page. It picks the title, body and button text from the
 * device's BiometricCapability, then lays out a toolbar, body text, image, a nested layout that
 * depends on the capability, and two buttons in one ConstraintLayout. User actions go back through
 * the IBiometricsOnboardingScreen callback: the toolbar close icon calls onClose, the secondary
 * button calls onSkip, and the primary button's click handler is a closure built from the
 * callback. A screen-view event is reported through trackScreen when the composable enters
 * composition.
 */
package com.garbelio.login.ui.biometrics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.viewmodels.ToolbarViewModel
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.color212121
import com.garbelio.login.R

@Composable
fun BiometricsOnboardingScreen(callback: IBiometricsOnboardingScreen, capability: BiometricCapability) {
        // The when has no else branch, so it must cover every BiometricCapability case to compile.
        // The strings come from stringResource, so they follow the current locale and
        // configuration.
        val state = when(capability){
            BiometricCapability.NONE -> {
               // NONE passes no arguments, so the toolbar title, body text and primary button
               // label shown are whatever BiometricsState uses as its defaults.
               BiometricsState()
           }
           BiometricCapability.FINGERPRINT -> {
               BiometricsState(
                       stringResource(R.string.biometrics_onboarding_fingerprint_title),
                       stringResource(R.string.biometrics_onboarding_fingerprint_body),
                       stringResource(R.string.biometrics_onboarding_fingerprint_button)
               )
           }
            BiometricCapability.FACE -> {
                BiometricsState(
                        stringResource(R.string.biometrics_onboarding_face_title),
                        stringResource(R.string.biometrics_onboarding_face_body),
                        stringResource(R.string.biometrics_onboarding_face_button)
                )
            }
            BiometricCapability.MULTIPLE -> {
                BiometricsState(
                        stringResource(R.string.biometrics_onboarding_multiple_title),
                        stringResource(R.string.biometrics_onboarding_multiple_body),
                        stringResource(R.string.biometrics_onboarding_multiple_button)
                )
            }
        }
        // The key is the constant true, so the effect runs once when the screen enters composition
        // and is not repeated on recomposition. It runs again only if the screen leaves
        // composition and comes back.
        LaunchedEffect(true){
            callback.trackScreen("Biometrics Onboarding Screen")
        }

        ConstraintLayout(modifier = Modifier
                .fillMaxSize()
                .background(white)
                .testTag("biometrics_layout")) {
            // Six references are created and destructured in order. The spacer reference positions
            // the nested capability layout below.
            val (toolbar, bodyText, image, spacer, positive, negative) = createRefs()
            // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so the
            // toolbar keeps the same instance across recompositions.
            val viewModel: ToolbarViewModel = hiltViewModel()

            // This state is rebuilt on every recomposition and takes its title from the
            // capability-specific state.
            val toolbarState = ToolbarState(
                    endIcon = ToolbarEndIcon.CLOSE,
                    title = state.toolbarTitle,
                    endActionCallBack = { callback.onClose() }
            )

            FuseToolbar(
                    modifier = Modifier
                            .testTag("biometrics_on_boarding_toolbar")
                            .constrainAs(toolbar) {
                                // The toolbar is pinned to the top and both sides of the parent,
                                // and the other elements' constraints are built from its
                                // reference.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                    toolbarState,
                    viewModel
            )

            // The modifier order matters: constrainAs, then fillMaxWidth, then padding. The text
            // spans the full width and its content is inset by 16dp at the start, top and end.
            FuseText(
                    modifier = Modifier
                            .testTag("body_text")
                            .constrainAs(bodyText, BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x3x1(toolbar))
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = state.bodyText,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    color = color212121,
            )

            // A null contentDescription makes accessibility services treat the image as
            // decorative. Its constraints are built from the toolbar, body text and positive
            // button references.
            Image(
                    painter = painterResource(id = R.drawable.biometrics_onboarding),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(
                            image,
                            BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x4x1(toolbar, bodyText, positive)
                    )
            )

            // Nested layout whose content depends on the device's biometric capability
            ConstraintLayout(
                    modifier = Modifier
                            .constrainAs(spacer, BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x5x1(image))
                            .padding(bottom = 80.dp),
                    content = { BiometricsOnboardingScreenBiometricsOnboardingScreenLambdaInlinedConstraintLayoutClosure13x2(capability)(this) }
            )

            // Its constraints are built from the negative button's reference. Its click handler is
            // a closure that takes the callback, so the action lives in that closure class.
            FuseButton(
                    modifier = Modifier
                            .testTag("positive_button")
                            .constrainAs(positive, BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x7x1(negative))
                            .fillMaxWidth()
                            .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
                    onClick = BiometricsOnboardingScreenBiometricsOnboardingScreenClosure2x8x1(callback),
                    buttonText = state.buttonText,
                    buttonType = FuseButton.PRIMARY
            )

            // Only the bottom edge is linked, to the parent's bottom, and the 32dp bottom padding
            // keeps the button off the screen edge. Its label is a fixed string, the same for
            // every capability.
            FuseButton(
                    modifier = Modifier
                            .testTag("negative_button")
                            .constrainAs(negative) {
                                bottom.linkTo(parent.bottom)
                            }
                            .fillMaxWidth()
                            .padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
                    onClick = { callback.onSkip() },
                    buttonText = stringResource(R.string.biometrics_onboarding_not_now),
                    buttonType = FuseButton.SECONDARY
            )
        }
}
