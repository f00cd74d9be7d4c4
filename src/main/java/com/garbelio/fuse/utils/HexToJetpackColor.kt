/*
 * Turns hex colour text into a Compose Color, adding a leading '#' when it is missing.
 */
package com.garbelio.fuse.utils

import androidx.compose.ui.graphics.Color

class HexToJetpackColor {
  companion object {
    /**
     * parseColor throws IllegalArgumentException on unparseable text.
     */
    fun toColor(colorString: String): Color = if (colorString.startsWith('#')) {
      Color(android.graphics.Color.parseColor(colorString))
    } else {
      Color(android.graphics.Color.parseColor("#$colorString"))
    }
  }
}
