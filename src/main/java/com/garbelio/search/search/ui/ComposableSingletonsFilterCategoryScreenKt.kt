/*
 * Exposes one shared lazy-list item lambda that draws the filter divider by passing its item scope
 * on.
 */
package com.garbelio.search.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsFilterCategoryScreenKt {
    val divider: @Composable LazyItemScope.() -> Unit = { FilterDividerItemLambda(this) }
}
