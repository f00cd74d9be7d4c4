/*
 * Shows a full-screen web view error by mapping a WebViewErrorState to an icon and a body message.
 * It then stacks the icon, a fixed title, that message and a retry button in one column centred
 * between the screen edges. The button forwards taps to callBack and is greyed out while enabled
 * is false. Healthy gets the warning icon and an empty body, so any caller that shows this screen
 * for it gets no message.
 */
package com.garbelio.webview.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.color545454
import com.garbelio.web.R
import com.garbelio.webview.model.WebViewErrorState

@Composable
fun ErrorScreen(
    state: WebViewErrorState,
    callBack: WebViewErrorCallback,
    enabled: Boolean
) {

    // Error and Healthy share the warning icon, so the when covers every case without an else
    // branch.
    val icon = when (state) {
        is WebViewErrorState.Network -> Icons.Filled.WifiOff
        is WebViewErrorState.Error, WebViewErrorState.Healthy -> Icons.Filled.Warning
    }

    // Fall back to a default text when the state carries no message
    val message = when (state) {
        is WebViewErrorState.Error -> state.text.ifEmpty {
            // ifEmpty only replaces a text of length zero, so a text of only spaces is shown as it
            // is rather than replaced by the default.
            stringResource(id = R.string.web_error_generic_message)
        }
        is WebViewErrorState.Network -> state.text.ifEmpty {
            stringResource(id = R.string.web_error_network_message)
        }
        else -> ""
    }

    // ConstraintLayout holds one child here, so its constraints only serve to centre and inset the
    // column.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (containerRef) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(containerRef) {
                    // Linking both top and bottom to the parent centres the column vertically,
                    // whatever its height.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Both side margins are 96dp, and the icon below adds 96dp of its own padding
                    // on each side, so it is inset twice.
                    start.linkTo(parent.start, margin = 96.dp)
                    end.linkTo(parent.end, margin = 96.dp)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillBounds stretches the vector to the padded box without keeping its proportions,
            // and the gray tint overrides the icon's own colours.
            Image(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier
                    .testTag("web_error_icon")
                    .fillMaxWidth()
                    .padding(horizontal = 96.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(Color.Gray)
            )

            // maxLines = 1 cuts a long translated title rather than wrapping it.
            FuseText(
                modifier = Modifier.testTag("web_error_title"),
                text = stringResource(id = R.string.web_error_title),
                color = color212121,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )

            FuseText(
                modifier = Modifier
                    .testTag("web_error_body")
                    .padding(start = 64.dp, top = 32.dp, end = 64.dp),
                text = message,
                color = color545454,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            // The tap only calls onErrorOccurred, and whatever retry follows is up to the
            // callback.
            FuseButton(
                modifier = Modifier
                    .testTag("web_error_button")
                    .padding(start = 64.dp, top = 32.dp, end = 64.dp)
                    .fillMaxWidth(),
                onClick = {
                    callBack.onErrorOccurred()
                },
                buttonText = stringResource(id = com.garbelio.platform.R.string.error_try_again),
                buttonType = FuseButton.PRIMARY,
                enabled = enabled
            )
        }
    }
}
