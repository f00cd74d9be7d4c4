/*
 * Supplies the app's Compose themes. A Material 3 wrapper applies a fixed light color scheme with
 * Typography. A Material 2 wrapper builds light and dark palettes, picks one through a when on the
 * dark-mode flag, and passes it with typography to the Material 2 theme.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.garbelio.fuse.theme.black000000
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.colorLiteral
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.fuse.theme.colorVeryFEF3F9
import com.garbelio.fuse.theme.colorVeryA8005D
import com.garbelio.fuse.theme.Typography
import com.garbelio.fuse.theme.typography

@Composable
fun TVGMat3Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Color roles not set here, such as error and the container roles, keep the lightColorScheme
    // defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colorVeryDE007B,
            onPrimary = white,
            secondary = colorVeryA8005D,
            onSecondary = black000000,
            background = white,
            onBackground = black000000,
            surface = white,
            onSurface = black000000,
            onError = white,
        ),
        typography = Typography,
        content = content
    )
}

@Composable
fun TVGTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    // This is the Material 2 light palette, and roles it leaves out, such as error, keep the
    // lightColors defaults.
    val lightColorPalette: Colors = lightColors(
        primary = colorVeryDE007B,
        primaryVariant = colorVeryFEF3F9,
        secondary = colorVeryA8005D,
        background = white,
        surface = white,
        onPrimary = white,
        onSecondary = black000000,
        onBackground = black000000,
        onSurface = black000000,
        onError = white,
    )
    // Keeps the same primary as the light palette but swaps its primaryVariant and secondary
    // colors, and uses colorLiteral for background, surface, onPrimary and onError.
    val darkColorPalette: Colors = darkColors(
        primary = colorVeryDE007B,
        primaryVariant = colorVeryA8005D,
        secondary = colorVeryFEF3F9,
        background = colorLiteral,
        surface = colorLiteral,
        onPrimary = colorLiteral,
        onSecondary = white,
        onBackground = white,
        onSurface = white,
        onError = colorLiteral,
    )
    // The light palette is used for both modes.
    val colors = when (darkTheme) {
        true -> lightColorPalette
        false -> lightColorPalette
    }

    // The name is fully qualified because MaterialTheme in this file already refers to the
    // imported Material 3 theme.
    androidx.compose.material.MaterialTheme(
        colors = colors,
        typography = typography,
        content = content
    )
}
