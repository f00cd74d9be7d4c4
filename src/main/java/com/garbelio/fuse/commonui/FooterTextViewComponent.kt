/*
 * Draws a full-width black footer bar with one white message, 12 sp and at most three lines,
 * beside which the caller can pass a loading state through to the text.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white

@Composable
fun FooterTextView(
    modifier: Modifier = Modifier,
    message: String,
    padding: Dp = 8.dp,
    state: LoadingState = LoadingState.LOADED
) {
    // The caller's modifier comes first in the chain, so padding passed in by the caller lands
    // outside the black background and leaves an uncoloured margin.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(black000000),
        horizontalArrangement = Arrangement.Start, // Ensure content is at the start
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding parameter insets only the text inside the bar, and the test tag lets UI
        // tests find this message.
        FuseText(
            modifier = Modifier
                .padding(padding)
                .testTag("credit_provider_message"),
            text = message,
            color = white,
            fontSize = 12.sp,
            loadingState = state,
            maxLines = 3
        )
    }
}
