/*
 * Wraps composable content in a scale animation that either loops back and forth between two
 * factors or plays once after first composition and settles at normal size.
 */
package com.garbelio.fuse.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

@Composable
fun RepeatingPulse(
    pulsing: Boolean = true,
    startValue: Float = 0.9f,
    endValue: Float = 1.1f,
    durationMillis: Int = 1000,
    content: @Composable () -> Unit,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "RepeatingPulse")
    // With the defaults, the scale reverses between 0.9 and 1.1, taking 1000 ms each way.
    val scale = infiniteTransition.animateFloat(
        initialValue = startValue,
        targetValue = endValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis),
            repeatMode = RepeatMode.Reverse
        ), label = "RepeatingPulse infiniteTransition"
    )


    if (pulsing) {
        Box(modifier = Modifier.scale(scale.value)) {
            content()
        }
    } else {
        content()
    }
}

@Composable
fun SinglePulse(
    startValue: Float = 0.9f,
    endValue: Float = 1.1f,
    content: @Composable () -> Unit,
) {
    // pulse starts at 0, and SideEffect sets it to 1 once the first composition succeeds, so the
    // target changes a single time and the keyframes play only once.
    var pulse by remember { mutableFloatStateOf(0f) }
    SideEffect {
        pulse = 1f
    }
    val scale: Float by animateFloatAsState(
        targetValue = pulse,
        animationSpec = keyframes {
            // The keyframes trace startValue at 0 ms, endValue at 350 ms and 1.0 at 700 ms, so
            // with the defaults the content grows from 0.9 to 1.1 and ends at its normal size.
            durationMillis = 700
            startValue at 0 with LinearEasing
            endValue at (durationMillis / 2) with LinearEasing
            1f at durationMillis with LinearEasing
        }, label = "SinglePulse KeyFrame"
    )
    Box(modifier = Modifier.scale(scale)) {
        content()
    }
}
