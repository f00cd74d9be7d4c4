package com.garbelio.search.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.garbelio.data.product.FilterOption
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

/**
 * Renders a single [com.garbelio.data.product.FilterOption] within the options list
 * @param items backing [com.garbelio.data.product.FilterOption] list
 * @param isfi [com.garbelio.search.search.viewmodel.ISearchFilterInterface]
 */
class OptionItemContent(
    private val items: List<FilterOption>,
    private val isfi: ISearchFilterInterface,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // The index must lie within items; OptionListBuilder passes the same list for both the
        // item count and this content, which keeps indices valid.
        val option = items[index]
        FilterOptionItem(option, isfi)
    }
}
