/*
 * Maps colour names to Compose colours and builds a fixed rainbow-ordered brush. filterColour
 * lowercases its receiver and looks it up in a fixed name table, falling back to white.
 * createGradientBrush takes no input and returns the same six-stop horizontal gradient on every
 * call.
 */
package com.garbelio.fuse.extensions

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.garbelio.fuse.theme.brown500

/**
 * Matching ignores case but not spacing, so "Oak" gives the oak entry while "stainless steel" with
 * a space falls through to white.
 */
fun String.filterColour(): Color {
    return when (this.lowercase()) {
        "red" -> Color(0xFFDA0000)
        "blue" -> Color(0xFF151682)
        "green" -> Color(0xFF176F18)
        "black" -> Color.Black
        "white" -> Color.White
        "grey" -> Color.Gray
        "yellow" -> Color(0xFFFFD75B)
        "beige" -> Color(0xFFFAF0E6)
        "cream" -> Color(0xFFFFFDD0)
        "ivory" -> Color(0xFFFFFFF0)
        "clear" -> Color.Transparent
        "gold" -> Color(0xffffd700)
        "silver" -> Color(0xffc0c0c0)
        "tan" -> Color (0xFFD2B48C)
        "brown" -> brown500
        "walnut" -> Color(0xFF824828)
        "chrome" -> Color(0xFFA8A9AD)
        "metallic" -> Color (0xFFAAA9AD)
        "orange" -> Color(0xFFFFA500)
        "natural" -> Color (0xFFFFFDD0)
        "nude" -> Color(0xFFECE2BF)
        "pink" -> Color(0xFFFF6CBE)
        "beech" -> Color(0xFFFF8B2B)
        "maple" -> Color (0xFFB88E72)
        "oak" -> Color(0xFFC7955A)
        "purple" -> Color(0xFF7F00FF)
        "mahogany" -> Color(0xFF814826)
        "limedoak" -> Color(0xFFAC8A56)
        "pine" -> Color(0xFFFBE3BF)
        "stainlesssteel" -> Color(0xFFCACCCE)
        else -> Color.White
    }
}

fun createGradientBrush(): Brush {
    val colors = listOf(
        Color.Red,
        Color(0xFFFFA500),
        Color.Yellow,
        Color.Green,
        Color.Blue,
        Color(0xFF7F00FF)
    )
    // The stops are spread evenly from left to right in list order.
    return Brush.horizontalGradient(colors)
}
