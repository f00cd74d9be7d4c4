/*
 * Lays out a full-width row with one circular camera button, left-aligned and vertically centred.
 * A click runs the caller's photo callback, then plays a long-press haptic pulse.
 */
package com.garbelio.selverel.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.components.FuseCircularSelverelButton
import com.garbelio.selverel.R

@Composable
fun ButtonRow(
    modifier: Modifier = Modifier,
    takePhotoOnClick: () -> Unit,
) {
    // Read here because composition locals can only be read during composition, not inside the
    // click lambda.
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Arguments are positional: the click lambda comes second, followed by the camera icon and
        // the localized take-photo text.
        FuseCircularSelverelButton(
            Modifier
                .scale(1f)
                .padding(bottom = 4.dp),
            {
                // The callback runs first, so if it throws, no haptic feedback plays.
                takePhotoOnClick()
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            },
            R.drawable.camera_outline,
            stringResource(R.string.take_photo),
            Modifier.scale(1.1f),
            1f,
        )
    }
}
