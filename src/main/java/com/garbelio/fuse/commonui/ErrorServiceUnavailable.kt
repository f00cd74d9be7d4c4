/*
 * Fills the screen with a centered error panel: a warning icon, a bold title, a message body and a
 * primary try-again button. The body text comes from the optional remote error, with a localized
 * network-error string passed as the fallback. Pressing the button only forwards to
 * viewModel.userInteracted(), so any retry is left to the caller.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.error.ErrorPromptUserInteractionInterface
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color7D277B
import com.garbelio.fuse.theme.color212121
import com.garbelio.platform.R
import com.garbelio.platform.extension.ifNullOrEmpty

@Composable
fun ErrorServiceUnavailable(
    viewModel: ErrorPromptUserInteractionInterface,
    remoteError: IRemoteError?,
) {
    val icon = Icons.Filled.Warning
    // When remoteError is null, the safe call yields null and that null goes to ifNullOrEmpty. The
    // fallback string is an eagerly evaluated argument, so stringResource is read on every
    // composition even when the remote message is used.
    val message = remoteError?.errorMessage.ifNullOrEmpty(stringResource(R.string.error_network_error))

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // One reference is enough because this ConstraintLayout positions only the single Column.
        val (content) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    // Linking both top and bottom to the parent centers the column vertically on
                    // the screen.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The 96dp margins on each side narrow the column's width. The image then
                    // applies its own 96dp horizontal padding inside that, so the icon area is
                    // narrower still.
                    start.linkTo(parent.start, margin = 96.dp)
                    end.linkTo(parent.end, margin = 96.dp)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .testTag("web_error_icon")
                    .fillMaxWidth()
                    .padding(horizontal = 96.dp),
                painter = rememberVectorPainter(image = icon),
                contentDescription = null,
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(color212121)
            )
            //title
            FuseText(
                modifier = Modifier
                    .testTag("web_error_title"),
                text = stringResource(R.string.error_generic_title),
                fontSize = 18.sp,
                color = color212121,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // No maxLines is passed here, unlike the single-line title above. The 64dp side
            // padding narrows the body further inside the already inset column.
            FuseText(
                modifier = Modifier
                    .testTag("web_error_body")
                    .padding(start = 64.dp, top = 32.dp, end = 64.dp),
                text = message,
                fontSize = 16.sp,
                color = color7D277B,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )
            // The button only calls userInteracted(); nothing on this screen reloads content
            // itself.
            FuseButton(
                modifier = Modifier
                    .testTag("web_error_button")
                    .padding(start = 64.dp, top = 32.dp, end = 64.dp)
                    .fillMaxWidth(),
                onClick = { viewModel.userInteracted() },
                buttonText = stringResource(R.string.error_try_again),
                buttonType = FuseButton.PRIMARY
            )
        }
    }
}
