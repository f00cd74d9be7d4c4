/*
 * Lays out the app update screen inside a ConstraintLayout scope as a banner image, a header, a
 * message and primary and secondary buttons. Each text comes from the view model's update message
 * for the given update type; when that field is null, a string resource chosen by updateType is
 * used instead. Every element is placed with constrainAs and its own constraint block. The header
 * block captures the banner reference, the message block captures the header, and the primary
 * button's block captures the secondary button.
 */
package com.garbelio.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.onboarding.R
import com.garbelio.onboarding.viewmodel.IOnAppUpdate

/**
 * Implements the composable function type taking a ConstraintLayoutScope, so an instance can be
 * passed wherever that content lambda is expected.
 */
class AppUpdateScreenAppUpdateScreenInvokeInlinedConstraintLayoutClosure1x2(private val viewModel: IOnAppUpdate, private val updateType: UpdateType) : @Composable (ConstraintLayoutScope) -> Unit {

    @Composable
    override fun invoke(scope: ConstraintLayoutScope) {
        with(scope) {
            // The five references are created up front, so a block can capture a reference whose
            // element is composed later, as the primary button does with secondaryCTA.
            val (banner, header, message, primaryCTA, secondaryCTA) = createRefs()

            // The banner depends on the message's own type, not on updateType. An OS message gives
            // os_update_banner at 113 dp; any other type, or a null message, gives the shared
            // update_banner at 80 dp.
            val bannerId =
                if (viewModel.getUpdateMessage(updateType)?.type == UpdateType.OS) R.drawable.os_update_banner else com.garbelio.fuse.R.drawable.update_banner
            val imageModifier =
                if (viewModel.getUpdateMessage(updateType)?.type == UpdateType.OS) Modifier.size(113.dp) else Modifier.size(80.dp)

            Image(
                painter = painterResource(bannerId),
                contentDescription = null,
                modifier = imageModifier.constrainAs(banner, AppUpdateScreenAppUpdateScreenClosure1x1x1x1),
                alignment = Alignment.Center,
            )

            // Example fallback: with a null header and updateType Optional,
            // app_update_optional_header is shown; a type other than OS or Optional gets
            // app_update_header.
            var headerText = viewModel.getUpdateMessage(updateType)?.header
            if (headerText == null) {
                headerText = when (updateType) {
                    UpdateType.OS -> stringResource(R.string.app_update_os_header)
                    UpdateType.Optional -> stringResource(R.string.app_update_optional_header)
                    else -> stringResource(R.string.app_update_header)
                }
            }

            // Keyed on banner, so this constraint block is rebuilt only when the banner reference
            // changes.
            FuseText(
                modifier = Modifier.constrainAs(header, remember(banner) { AppUpdateScreenAppUpdateScreenClosure1x1x2x1(banner) }),
                text = headerText,
                color = color212121,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            // Each field is read from a separate getUpdateMessage call, so each text falls back on
            // its own: a message can come from the view model while the header comes from
            // resources.
            var messageText = viewModel.getUpdateMessage(updateType)?.message
            if (messageText == null) {
                messageText = when (updateType) {
                    UpdateType.OS -> stringResource(R.string.app_update_os_message)
                    UpdateType.Optional -> stringResource(R.string.app_update_optional_message)
                    else -> stringResource(R.string.app_update_message)
                }
            }

            FuseText(
                modifier = Modifier.constrainAs(message, remember(header) { AppUpdateScreenAppUpdateScreenClosure1x1x3x1(header) }),
                text = messageText,
                color = color212121,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            // Same fallback pattern, using the primary CTA resources.
            var primaryCTAText = viewModel.getUpdateMessage(updateType)?.primaryCTALabel
            if (primaryCTAText == null) {
                primaryCTAText = when (updateType) {
                    UpdateType.OS -> stringResource(R.string.app_update_os_primary_cta)
                    UpdateType.Optional -> stringResource(R.string.app_update_optional_primary_cta)
                    else -> stringResource(R.string.app_update_primary_cta)
                }
            }

            // Both constraint and click handler are remembered, so recomposition reuses them until
            // secondaryCTA, viewModel or updateType change.
            FuseButton(
                Modifier.constrainAs(primaryCTA, remember(secondaryCTA) { AppUpdateScreenAppUpdateScreenClosure1x1x4x1(secondaryCTA) }),
                remember(viewModel, updateType) { AppUpdateScreenAppUpdateScreenClosure1x1x5x1(viewModel, updateType) },
                primaryCTAText,
                FuseButton.PRIMARY,
                maxLines = 1,
            )

            var secondaryCTALabel = viewModel.getUpdateMessage(updateType)?.secondaryCTALabel
            if (secondaryCTALabel == null) {
                secondaryCTALabel = when (updateType) {
                    UpdateType.OS -> stringResource(R.string.app_update_os_secondary_cta)
                    UpdateType.Optional -> stringResource(R.string.app_update_optional_secondary_cta)
                    else -> stringResource(R.string.app_update_secondary_cta)
                }
            }

            // This constraint block captures no reference, so it is passed directly without
            // remember.
            FuseButton(
                Modifier.constrainAs(secondaryCTA, AppUpdateScreenAppUpdateScreenClosure1x1x6x1),
                remember(viewModel, updateType) { AppUpdateScreenAppUpdateScreenClosure1x1x7x1(viewModel, updateType) },
                secondaryCTALabel,
                FuseButton.SECONDARY,
            )
        }
    }
}
