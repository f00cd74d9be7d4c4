/*
 * Builds file-private light and dark Material palettes that set only primary and primaryVariant,
 * both to the same ColorVeryKt-derived colors.
 */
package com.garbelio.fuse.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

private val LightColorPalette = lightColors(
    primary = colorVeryDE007B,
    primaryVariant = colorVeryFEF3F9,
)

private val DarkColorPalette = darkColors(
    primary = colorVeryDE007B,
    primaryVariant = colorVeryFEF3F9,
)
