/*
 * Draws a 40 dp box with the drawable m filling it, tinted to backgroundColor, and a vector icon
 * tinted to iconColor centered above it.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.R

@Composable
fun BannerIcon(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconColor: Color,
    icon: ImageVector,
    isLarge: Boolean = false
) {
    Box(
        modifier = modifier.size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // The image is placed before the icon, so the icon is drawn on top of the tinted drawable.
        Image(
            painter = painterResource(R.drawable.m),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(backgroundColor)
        )
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(if (isLarge) 30.dp else 20.dp),
            tint = iconColor
        )
    }
}
