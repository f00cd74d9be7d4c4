/*
 * Defines the shared Compose enter and exit transitions used for navigation and exposes them
 * through getter functions. The slides run as 300 ms tweens with FastOutSlowInEasing. Their
 * offsets come from small helpers that receive the full content width or height. The bottom
 * variants join a vertical slide and a fade with the + operator so both play together. Each
 * transition is built once as a top-level value, and the getters return those same instances.
 */
package com.garbelio.fuse.utils

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

/**
 * The offset equals the content width, so for 1080 px of content the slide starts at x = 1080,
 * fully off the right edge, and ends at 0.
 */
private val slideInFromRight = slideInHorizontally(
    initialOffsetX = { rightOffset(it) },
    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
)

private val slideOutToRight = slideOutHorizontally(
    targetOffsetX = { exitRightOffset(it) },
    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
)

private val slideInFromLeft = slideInHorizontally(
    initialOffsetX = { leftOffset(it) },
    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
)

private val slideInFromBottom = slideInVertically(
    initialOffsetY = { enterBottomOffset(it) },
    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
)

private val slideOutToBottom = slideOutVertically(
    targetOffsetY = { exitBottomOffset(it) },
    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
)

/**
 * No animationSpec is given, so the library's default spec drives this fade.
 */
private val fadeIn: EnterTransition = fadeIn(
    initialAlpha = 0f
)

private val fadeOut: ExitTransition = fadeOut(
    targetAlpha = 0f
)

/**
 * The fade runs on its own spring rather than the slide's 300 ms tween, so the two parts may
 * finish at different times.
 */
private val slideInFromBottomFaded: EnterTransition = slideInFromBottom + fadeIn(
    initialAlpha = 0f,
    animationSpec = spring(stiffness = 50f)
)

private val slideOutToBottomFaded: ExitTransition = slideOutToBottom + fadeOut(
    targetAlpha = 0f,
    animationSpec = spring(stiffness = 50f)
)

private fun leftOffset(initialOffsetX: Int) = -initialOffsetX
private fun rightOffset(initialOffsetX: Int) = initialOffsetX
private fun exitRightOffset(targetOffsetX: Int) = targetOffsetX

/**
 * Returning the full height places the content one height below its final position before it
 * slides up.
 */
private fun enterBottomOffset(initialOffsetY: Int) = initialOffsetY
private fun exitBottomOffset(targetOffsetY: Int) = targetOffsetY

fun getFadeIn() = fadeIn
fun getFadeOut() = fadeOut

fun getFadeInWithSlide() = slideInFromBottomFaded
fun getFadeOutWithSlide() = slideOutToBottomFaded

fun getSlideOutToRight() = slideOutToRight

fun getSlideInFromRight() = slideInFromRight
