/*
 * Wraps ProgressBarDemo in the list item signature: invoke takes a LazyItemScope, does not use it,
 * and only composes the demo.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item of the demo list (FuseDemo.kt:36)
internal object ComposableSingletonsFuseDemoKt7 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ProgressBarDemo()
    }
}
