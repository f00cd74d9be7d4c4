/*
 * Shows a circular indeterminate progress indicator inside a 30dp square row, but only while
 * isVisible is true. When isVisible is false, nothing is composed, so the indicator takes no
 * space. The test tag lets UI tests find the row.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
internal fun CircularIndeterminateProgressBar(
    isVisible: Boolean,
    color: Color,
    modifier: Modifier,
) {
    // Hiding works by skipping composition, so layout around the indicator shifts as it appears
    // and disappears.
    if (isVisible) {
        Row(
            modifier = modifier
                .width(30.dp)
                .height(30.dp)
                .testTag("circular_indeterminate_progress"),
            // Centre align the CircularProgressIndicator within the row.
            horizontalArrangement = Arrangement.Center,
            // Align the CircularProgressIndicator to the top of the row.
            verticalAlignment = Alignment.Top
        ) {
            // Only the colour is set, and the indicator spins with no progress value.
            CircularProgressIndicator(color = color)
        }
    }
}
