/*
 * Builds the brushes for loading placeholders: plain solid-colour brushes and three animated
 * horizontal gradient shimmers. Each shimmer composable starts an infinite transition that moves
 * an x offset toward a target based on translateAnimationSpec over 2,200 ms and then jumps back to
 * the start. It returns a linear gradient band of fixed pixel width whose position follows that
 * offset. The shimmers use rememberInfiniteTransition and read the animated value directly, so
 * they must be called during composition, and the caller recomposes as the value changes.
 */
package com.garbelio.fuse.commonui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.color212121
import com.garbelio.fuse.theme.colorD3D3D3Alias

/**
 * The colour defaults to color212121 when the caller does not pass one.
 */
fun solidBrush(color: Color = color212121): Brush = SolidColor(color)

@Composable
fun getFuseTextLoadingShimmer(
    translateAnimationSpec: Float,
): Brush {
    // The band fades from white into grey at rising alpha and back to white, so it blends into the
    // white outside it.
    val gradientColors = listOf(
        white,
        colorD3D3D3Alias.copy(alpha = .8f),
        colorD3D3D3Alias.copy(alpha = .9f),
        colorD3D3D3Alias.copy(alpha = 1f),
        white
    )
    val transition = rememberInfiniteTransition(label = "")
    // The offset runs from 0 to translateAnimationSpec. FastOutLinearInEasing starts it slowly and
    // ends it fast, and Restart snaps it back to 0 after each cycle.
    val translateAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = translateAnimationSpec,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2_200,
                easing = FastOutLinearInEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // The band is 200 px wide and ends at the offset; an offset of 300 gives a band from 100 to
    // 300. The default Clamp tile mode repeats the white end colours outside the band.
    return Brush.linearGradient(
        gradientColors,
        start = Offset(translateAnimation - 200f, 0f),
        end = Offset(translateAnimation, 0f)
    )
}

fun backgroundBrush(): Brush = SolidColor(white)

@Composable
fun getProductImageLoadingShimmer(
    translateAnimationSpec: Float,
): Brush {
    val productImageGradientColors = listOf(
        white,
        colorD3D3D3Alias.copy(alpha = .5f),
        colorD3D3D3Alias.copy(alpha = 1f),
        white
    )
    val transition = rememberInfiniteTransition(label = "")
    // The offset starts at -100 and ends 200 past translateAnimationSpec, so the band enters from
    // off the left edge and leaves off the right at a constant speed.
    val translateAnimation by transition.animateFloat(
        initialValue = -100f,
        targetValue = translateAnimationSpec + 200f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2_200,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // The start point is to the right of the end point, so the colours run right to left over a
    // 150 px band; an offset of 0 gives start 150 and end 0.
    return Brush.linearGradient(
        productImageGradientColors,
        start = Offset(translateAnimation + 150f, 0f),
        end = Offset(translateAnimation, 0f)
    )
}

fun transparentBrush(): Brush = SolidColor(Color.Transparent)

@Composable
fun getWideImageLoadingShimmer(
    translateAnimationSpec: Float,
): Brush {
    val productImageGradientColors = listOf(
        white,
        colorD3D3D3Alias.copy(alpha = .5f),
        colorD3D3D3Alias.copy(alpha = 1f),
        white
    )
    val transition = rememberInfiniteTransition(label = "")
    val translateAnimation by transition.animateFloat(
        initialValue = -100f,
        targetValue = translateAnimationSpec + 200f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2_200,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // This matches the product-image shimmer except that the band is 250 px wide.
    return Brush.linearGradient(
        productImageGradientColors,
        start = Offset(translateAnimation + 250f, 0f),
        end = Offset(translateAnimation, 0f)
    )
}
