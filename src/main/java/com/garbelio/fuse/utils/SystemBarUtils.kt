/*
 * Reports the bottom inset of the safe-drawing area as Dp. WindowInsets.safeDrawing also covers
 * the IME, so this value grows while the keyboard is shown.
 */
package com.garbelio.fuse.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
fun getBottomSystemBarHeight(): Dp {
    val windowInsets = WindowInsets.safeDrawing
    return windowInsets.asPaddingValues().calculateBottomPadding()
}
