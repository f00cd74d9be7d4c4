/*
 * Sets up text styling: one font family built from two font resources, Material and Material 3
 * typographies whose styles all use it at weight 500 and 16 sp with font padding off, and a loader
 * that returns a third font resource as a platform Typeface.
 */
package com.garbelio.fuse.theme

import android.content.Context
import android.graphics.Typeface
import androidx.compose.material.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.garbelio.fuse.R

// Set of Material typography styles to start with
val fontFamily = FontFamily(
    Font(R.font.c),
    Font(R.font.b, FontWeight.Black)
)

/**
 * Neither font in fontFamily is declared at W500. Compose's weight matching tries lighter weights
 * first for 500, so these styles render with the Normal-weight R.font.c rather than the Black
 * R.font.b. Styles not set here keep Material defaults.
 */
val typography = Typography(

    h1 = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),

    )

/**
 * Differs from typography above only by capitalisation and targets Material 3, so an import has to
 * pick the one matching its theme.
 */
val Typography = androidx.compose.material3.Typography(
    headlineLarge = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    ),
    bodyMedium = TextStyle(
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        fontFamily = fontFamily,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
)


/**
 * The nullable result of ResourcesCompat.getFont is passed straight through, so callers must
 * handle null.
 */
fun loadTypeface(context: Context): Typeface? =
    ResourcesCompat.getFont(context, R.font.a)
