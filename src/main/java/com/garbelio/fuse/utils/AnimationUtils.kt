/*
 * Supplies vertical slide animations: content exits downward and enters from below, each offset by
 * its own full height.
 */
package com.garbelio.fuse.utils

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

fun exitTransition(): ExitTransition =
    slideOutVertically { it }

fun enterTransition(): EnterTransition =
    slideInVertically { it }
