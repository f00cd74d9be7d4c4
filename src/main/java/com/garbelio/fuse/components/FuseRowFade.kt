/*
 * Two composables draw edge fades for a horizontally scrolling list, and each reads a
 * LazyListState to decide when to show. Each wraps an AnimatedVisibility in a Box that takes the
 * caller's modifier, so the caller sizes and places the overlay. Inside, a Box draws a horizontal
 * gradient between the theme background and a Transparent copy that carries the current content
 * alpha.
 */
package com.garbelio.fuse.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Gradient fades laid over the start and end of a scrolling list.
 * Each fade is shown only while the list can still scroll in its direction.
 */

@Composable
fun FuseStartFade(
    lazyListState: LazyListState,
    modifier: Modifier,
) {
    // derivedStateOf makes recomposition follow only flips of canScrollBackward, not every change
    // in scroll offset.
    val showStart by remember { derivedStateOf { lazyListState.canScrollBackward } }

    // The overlay is marked disabled in semantics so that accessibility services treat it as inert
    // decoration.
    Box(modifier.semantics { disabled() }) {
        AnimatedVisibility(
            modifier = Modifier.fillMaxHeight(),
            visible = showStart,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Read during composition because the drawBehind lambda runs in the draw phase, where
            // composition locals cannot be read.
            val contentAlpha = LocalContentAlpha.current
            val background = MaterialTheme.colors.background
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .drawBehind {
                        // Offset 0.0f is the left edge of the drawn rect, so the background colour
                        // sits against the list's start and thins toward the right.
                        drawRect(
                            brush = Brush.horizontalGradient(
                                0.0f to background,
                                1.0f to Color.Transparent.copy(alpha = contentAlpha),
                            ),
                        )
                    },
            ) {}
        }
    }
}

/**
 * The width defaults to 62 dp, whereas the start fade takes its width from the caller's modifier.
 */
@Composable
fun FuseEndFade(
    lazyListState: LazyListState,
    modifier: Modifier,
    width: Dp = 62.dp,
) {
    // Turns false once the list cannot scroll further forward, which fades the overlay out.
    val showEnd by remember { derivedStateOf { lazyListState.canScrollForward } }
    Box(modifier.semantics { disabled() }) {
        AnimatedVisibility(
            modifier = Modifier.fillMaxHeight(),
            visible = showEnd,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val contentAlpha = LocalContentAlpha.current
            val background = MaterialTheme.colors.background
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(width)
                    .drawBehind {
                        // The stops are reversed, so the solid background sits at the right edge,
                        // against the list's end.
                        drawRect(
                            brush = Brush.horizontalGradient(
                                0.0f to Color.Transparent.copy(alpha = contentAlpha),
                                1.0f to background,
                            ),
                        )
                    },
            ) {}
        }
    }
}
