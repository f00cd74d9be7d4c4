/*
 * Shows a loading veil over whatever sits beneath it. While showLoadingScreen is false nothing is
 * composed. While it is true, a translucent white box fills the space, takes every tap and centres
 * a progress indicator.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.white

/** While [showLoadingScreen], covers the content with a veil that swallows taps and shows a progress indicator. */
@Composable
fun InteractionBlocker(
    modifier: Modifier = Modifier,
    showLoadingScreen: Boolean,
) {
    // Returning early leaves no node at all, so the hidden blocker takes no space, catches no taps
    // and has no test tag to find.
    if (!showLoadingScreen) return
    // The clickable with a null indication and an empty handler takes taps without a ripple, and
    // that is what keeps them from reaching the content below.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(white.copy(alpha = 0.6f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
            .testTag("interaction_blocker"),
        contentAlignment = Alignment.Center,
    ) {
        CircularIndeterminateProgressBar(isVisible = true, color = colorVeryDE007B, modifier = Modifier)
    }
}
