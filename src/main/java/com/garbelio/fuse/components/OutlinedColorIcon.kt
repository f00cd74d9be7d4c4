/*
 * Draws a dot of the given colour centred over a 1 dp colorD3D3D3Alias circular border. Both boxes
 * sit in one centring Box, and each is sized only by its own modifier.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.colorD3D3D3Alias

/** A dot of [color] ([modifier] sizes it) inside a thin circular outline ([outlineModifier] sizes the ring). */
@Composable
fun OutlinedColorIcon(
    color: Color,
    modifier: Modifier = Modifier,
    outlineModifier: Modifier = Modifier,
) {
    Box(contentAlignment = Alignment.Center) {
        // This is drawn first, so the ring sits beneath the dot. With an unsized outlineModifier
        // the ring Box takes no space and shows nothing.
        Box(outlineModifier.border(1.dp, colorD3D3D3Alias, CircleShape))
        // This is drawn over the ring, so a dot larger than the ring hides it.
        Box(modifier.background(color, CircleShape))
    }
}
