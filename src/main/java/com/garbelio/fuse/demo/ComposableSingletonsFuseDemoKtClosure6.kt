/*
 * Supplies a lazy-list item body that ignores its LazyItemScope argument and only calls
 * OptionSelectorDemo, keeping no state of its own.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item of the demo list (FuseDemo.kt:33)
internal object ComposableSingletonsFuseDemoKtClosure6 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        OptionSelectorDemo()
    }
}
