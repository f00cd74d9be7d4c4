/*
 * Shows the screen after biometric sign-in is declined. It first sets the host toolbar to a close
 * icon and a title chosen by the device's biometric capability. It then renders an explanatory
 * body and two full-width buttons. Every user action goes to the view model: the close icon to
 * onClose, the primary button to onEnableBiometrics and the secondary button to onNotNow.
 */
package com.garbelio.login.ui.biometrics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.white
import com.garbelio.login.R

/** Shown after the user declines biometric sign-in: where to turn it on later, or turn it on now. */
@Composable
fun BiometricsDeclineInfoScreen(viewModel: IBiometricsDeclineInfoScreen, biometricsCapability: BiometricCapability) {
    // FACE and FINGERPRINT get their own titles. Any other capability value falls back to
    // biometrics_onboarding_multiple_title.
    val title = stringResource(
        when (biometricsCapability) {
            BiometricCapability.FACE -> R.string.biometrics_onboarding_face_title
            BiometricCapability.FINGERPRINT -> R.string.biometrics_onboarding_fingerprint_title
            else -> R.string.biometrics_onboarding_multiple_title
        }
    )
    // The key is the constant true, so the toolbar is set once when the screen enters composition,
    // not on every recomposition. The title captured is the one resolved then, so a later
    // capability change does not update the toolbar.
    LaunchedEffect(true) {
        viewModel.setToolbarState(ToolbarState(endIcon = ToolbarEndIcon.CLOSE, title = title, endActionCallBack = { viewModel.onClose() }))
    }
    // Padding comes after background, so the white fills the whole screen and the 32 dp inset only
    // moves the content. Children are spaced 16 dp apart.
    Column(
        modifier = Modifier.fillMaxSize().background(white).padding(32.dp).testTag("biometrics_decline_info"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The body text is centred and is the same for every capability.
        FuseText(text = stringResource(R.string.biometrics_decline_info_body), fontSize = 16.sp, textAlign = TextAlign.Center, color = color212121)
        // The test tags positive_button and negative_button let UI tests find the two actions.
        FuseButton(
            modifier = Modifier.fillMaxWidth().testTag("positive_button"),
            onClick = { viewModel.onEnableBiometrics() },
            buttonText = stringResource(R.string.biometrics_decline_info_enable),
            buttonType = FuseButton.PRIMARY,
        )
        // The secondary "not now" button reuses the onboarding screen's string and reports through
        // onNotNow, not onClose.
        FuseButton(
            modifier = Modifier.fillMaxWidth().testTag("negative_button"),
            onClick = { viewModel.onNotNow() },
            buttonText = stringResource(R.string.biometrics_onboarding_not_now),
            buttonType = FuseButton.SECONDARY,
        )
    }
}
