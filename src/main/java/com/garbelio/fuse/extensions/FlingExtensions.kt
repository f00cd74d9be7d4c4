/*
 * Gives composables a FlingBehaviourMultiplier that is kept across recompositions.
 */
package com.garbelio.fuse.extensions

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberFlingBehaviorMultiplier(multiplier: Float, baseFlingBehavior: FlingBehavior): FlingBehavior {
    // A new wrapper is built only when multiplier or baseFlingBehavior changes.
    return remember(multiplier, baseFlingBehavior) {
        FlingBehaviourMultiplier(multiplier, baseFlingBehavior)
    }
}
