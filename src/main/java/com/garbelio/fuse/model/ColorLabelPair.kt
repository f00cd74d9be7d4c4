/*
 * Pairs a display label string with a Compose Color as one comparable value.
 */
package com.garbelio.fuse.model

import androidx.compose.ui.graphics.Color

data class ColorLabelPair(
    val label: String,
    val color: Color
)
