/*
 * Wraps another FlingBehavior and scales the starting velocity of each fling before the wrapped
 * behavior runs it.
 */
package com.garbelio.fuse.extensions

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

internal class FlingBehaviourMultiplier(
    private val multiplier: Float,
    private val baseFlingBehavior: FlingBehavior
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        return with(baseFlingBehavior) {
            // For multiplier 2, a velocity of 1000 becomes 2000; the unconsumed velocity returned
            // stays in scaled units.
            performFling(initialVelocity * multiplier)
        }
    }
}
