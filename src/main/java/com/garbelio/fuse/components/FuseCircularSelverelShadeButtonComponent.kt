package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.colorD3D3D3Alias
import com.garbelio.fuse.theme.colorVeryDE007B

/**
 * FuseCircularSelverelShadeButton
 *
 * A layered, circular shade button with a ring beneath it and a custom background.
 *
 * @param modifier Modifier
 * @param onClick Action on click
 * @param color Color of the background
 * @param isSmall If true, size is smaller
 */
@Composable
fun FuseCircularSelverelShadeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    color: Color = colorD3D3D3Alias,
    isSmall: Boolean,
) {

    // Box stacks children in order, so the ring is drawn first and the button covers it. Its 0.5dp
    // start and top padding nudges it right and down.
    Box(modifier = modifier) {
        // Ring drawn beneath the button
        DrawRing(
            modifier = Modifier.Companion
                .align(Alignment.Center)
                .padding(start = 0.5.dp, top = 0.5.dp),
            color = colorVeryDE007B,
            scale = 0.7f,
        )

        // Circular shade button with a transparent border and custom background
        IconButton(
            onClick = onClick, modifier = Modifier.Companion
                .align(Alignment.Companion.Center)
                .clip(CircleShape)
                .size(if (isSmall) 59.9.dp else 70.dp)
                .border(2.dp, colorD3D3D3Alias.copy(alpha = 0f), CircleShape)
                .background(color = color),
            content = {}
        )
    }
}
