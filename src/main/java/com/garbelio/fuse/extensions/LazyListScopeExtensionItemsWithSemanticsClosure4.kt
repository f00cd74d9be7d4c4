package com.garbelio.fuse.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

// Wraps each list item in a Column that carries the given semantics.
class LazyListScopeExtensionItemsWithSemanticsClosure4(
    private val items: List<Any?>,
    private val modifier: Modifier,
    private val properties: SemanticsPropertyReceiver.() -> Unit,
    private val itemContent: @Composable (LazyItemScope.(Any?) -> Unit)
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The scope is passed straight through, so itemContent runs with the LazyItemScope of the slot
     * being composed.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every item's Column gets the same modifier and semantics properties; mergeDescendants =
        // false keeps the children's semantics as their own nodes instead of folding them into
        // this one.
        Column(
            modifier = modifier
                .semantics(mergeDescendants = false, properties = properties),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // items[index] throws if index is outside items, so the item count handed to the list
            // must not exceed items.size.
            itemContent(scope, items[index])
        }
    }
}
