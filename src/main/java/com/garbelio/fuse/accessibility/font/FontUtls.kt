package com.garbelio.fuse.accessibility.font

import android.content.Context
import android.content.res.Configuration
import android.os.Build

// Caps the scale at maxScale; a scale exactly at maxScale falls back to 1.2.
private fun clampFontScale(currentScale: Float, maxScale: Float): Float {
    return if (currentScale > maxScale) maxScale else if (currentScale == maxScale) 1.2f else currentScale
}
/*
 * Utility function to compute optimal font scale for current configuration
 */
fun getAdjustedFontScale(newBase: Context?): Float {
    val config: Configuration? = newBase?.resources?.configuration
    val DEFAULT_FONT_SCALE_FACTOR: Float = 1.3f
    val ONEPLUS_FONT_SCALE_FACTOR: Float = 1.35f

    // A null context gives 1.0, which is below every cap, so it is returned unchanged.
    var fontScale = config?.fontScale ?: 1.0f
    // Lowercased so the lowercase substring checks below match regardless of case.
    val manufacturer = Build.MANUFACTURER.lowercase()

    when {
        // OnePlus, vivo and Motorola keep the system font scale
        manufacturer.contains("oneplus") || manufacturer.contains("vivo") || manufacturer.contains(
            "moto"
        ) -> {
        }

        // Samsung (OneUI)
        manufacturer.contains("samsung") -> {
            // For example, 1.5 becomes 1.3, exactly 1.3 becomes 1.2, and 1.1 stays 1.1.
            fontScale = clampFontScale(fontScale, DEFAULT_FONT_SCALE_FACTOR)
        }

        // Reached only if no earlier branch matched; the cap here is 1.35 instead of 1.3.
        manufacturer.contains("cph") || manufacturer.contains("opd") -> {
            fontScale = clampFontScale(fontScale, ONEPLUS_FONT_SCALE_FACTOR)
        }

        else -> {
            fontScale = clampFontScale(fontScale, DEFAULT_FONT_SCALE_FACTOR)
        }
    }

    return fontScale
}
