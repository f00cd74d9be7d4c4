package com.garbelio.fuse.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.d
import androidx.compose.material.h
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.i
import androidx.compose.runtime.Composable
import com.garbelio.fuse.theme.getBlack
import com.garbelio.fuse.theme.getColorBackground
import com.garbelio.fuse.theme.getColorDarkSurface
import com.garbelio.fuse.theme.getColorPrimary
import com.garbelio.fuse.theme.getColorPrimaryVariant
import com.garbelio.fuse.theme.getColorSecondary
import com.garbelio.fuse.theme.getColorSurface
import com.garbelio.fuse.theme.getMaterial3Typography
import com.garbelio.fuse.theme.getTypography

@Composable
fun TVGMat3Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = i(
            primary = getColorPrimary(),
            onPrimary = getColorSurface(),
            secondary = getColorSecondary(),
            onSecondary = getBlack(),
            background = getColorBackground(),
            onBackground = getBlack(),
            surface = getColorBackground(),
            onSurface = getBlack(),
            onError = getColorSurface(),
        ),
        typography = getMaterial3Typography(),
        content = content
    )
}

@Composable
fun TVGTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val lightColorPalette: Colors = h(
        primary = getColorPrimary(),
        primaryVariant = getColorPrimaryVariant(),
        secondary = getColorSecondary(),
        background = getColorBackground(),
        surface = getColorSurface(),
        onPrimary = getColorSurface(),
        onSecondary = getBlack(),
        onBackground = getBlack(),
        onSurface = getBlack(),
        onError = getColorSurface(),
    )
    val darkColorPalette: Colors = d(
        primary = getColorPrimary(),
        primaryVariant = getColorSecondary(),
        secondary = getColorPrimaryVariant(),
        background = getColorDarkSurface(),
        surface = getColorDarkSurface(),
        onPrimary = getColorDarkSurface(),
        onSecondary = getColorSurface(),
        onBackground = getColorSurface(),
        onSurface = getColorSurface(),
        onError = getColorDarkSurface(),
    )
    // The light palette is used for both modes.
    val colors = when (darkTheme) {
        true -> lightColorPalette
        false -> lightColorPalette
    }

    androidx.compose.material.MaterialTheme(
        colors = colors,
        typography = getTypography(),
        content = content
    )
}
