package com.garbelio.fuse.components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A decorative icon drawn from the drawable resource [drawable], tinted [tint]. */
@Composable
fun FuseIcon(
    @DrawableRes drawable: Int,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    Icon(painter = painterResource(drawable), contentDescription = null, modifier = modifier, tint = tint)
}
