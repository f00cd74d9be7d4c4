/*
 * Draws a full-width linear progress bar that either shows the given progress directly or, when
 * animated is true, eases toward it. A remembered target starts at 0. A keyed effect copies the
 * caller's progress into that target after 100 ms, and animateFloatAsState tweens the displayed
 * value toward it.
 */
package com.garbelio.fuse.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.colorF6F6F6
import com.garbelio.fuse.theme.colorVeryDE007B
import kotlinx.coroutines.delay

@Composable
fun FuseProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    color: Color = colorF6F6F6,
    backgroundColor: Color = colorVeryDE007B,
    animated: Boolean = false
) {
    // Starting the target at 0 makes an animated bar grow from empty on first composition: for
    // example, progress 0.6 shows 0 for about 100 ms and then animates up to 0.6.
    var progressState by remember { mutableStateOf(0f) }
    val displayProgress = animateFloatAsState(
        targetValue = progressState,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )
    Row(
        modifier = modifier
            .padding(2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When animated is false, the caller's progress is drawn as-is and the animated value is
        // ignored, although the effect below still keeps updating it.
        LinearProgressIndicator(
            progress = if (animated == false) progress else displayProgress.value,
            modifier = modifier
                .padding(2.dp)
                .fillMaxWidth()
                .fillMaxWidth()
                .testTag("fuse_progress_bar_indicator"),
            color = color,
            backgroundColor = backgroundColor
        )
    }
    // Start the animation towards the target progress after a short delay
    LaunchedEffect(progress) {
        // The effect restarts whenever progress changes, and a new value arriving within these 100
        // ms cancels the wait, so only the latest value becomes the target.
        delay(100L)
        progressState = progress
    }
}
