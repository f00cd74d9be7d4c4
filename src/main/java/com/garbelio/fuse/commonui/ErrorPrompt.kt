/*
 * Draws a 48dp full-width purple banner with an icon and a single line of white text, both chosen
 * from an ErrorState. A tap anywhere on the banner is forwarded to viewModel.userInteracted(). The
 * caller owns both the state and the interaction handler, and the banner keeps no state of its
 * own.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.WifiOff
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
import com.garbelio.domain.R
import com.garbelio.domain.error.ErrorPromptUserInteractionInterface
import com.garbelio.domain.error.ErrorState
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color7D277B
import com.garbelio.fuse.theme.white

@Composable
fun ErrorPrompt(state: ErrorState, viewModel: ErrorPromptUserInteractionInterface) {
    // The clickable modifier sits on the whole Row, so tapping the icon or the text triggers the
    // same callback; there is no separate retry control.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .background(color7D277B)
        .clickable { viewModel.userInteracted() },
        verticalAlignment = Alignment.CenterVertically) {
        // This when has no else branch, so adding an ErrorState value stops compilation here until
        // that value gets an icon. NONE shares the Refresh icon with FAILED_TO_LOAD.
        val errorImageVector = when (state) {
            ErrorState.NO_CONNECTION                   -> Icons.Filled.WifiOff
            ErrorState.FAILED_TO_LOAD, ErrorState.NONE -> Icons.Filled.Refresh
        }
        // Unlike the icon choice, this falls back to an empty string, so NONE renders the Refresh
        // icon beside blank text.
        val errorMessage = when (state) {
            ErrorState.NO_CONNECTION      -> stringResource(id = R.string.error_network_retry)
            ErrorState.FAILED_TO_LOAD     -> stringResource(id = R.string.error_content_failed_to_load)
            else                          -> ""
        }
        // ContentScale.None draws the vector at its own size inside the full-height box rather
        // than stretching it to 48dp, and the white tint matches the white message text.
        Image(painter = rememberVectorPainter(errorImageVector),
            contentDescription = null,
            modifier = Modifier
                .testTag("error_prompt_icon")
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            alignment = Alignment.CenterEnd, contentScale = ContentScale.None,colorFilter = ColorFilter.tint(white))
        FuseText(text = errorMessage,
            color = white,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1,
            modifier = Modifier
                .testTag("error_prompt_text")
                .padding(end = 16.dp))
    }
}
