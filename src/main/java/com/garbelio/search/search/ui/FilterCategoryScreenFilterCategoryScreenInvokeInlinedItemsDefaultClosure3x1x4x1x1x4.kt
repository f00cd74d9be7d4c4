/*
 * Composable item renderer for a lazy list of filters. Given an index, it takes that filter from
 * the captured list and draws it with either the category layout or the standard item layout. The
 * view model is handed unchanged to whichever item composable is chosen, so clicks inside an item
 * can reach it.
 */
package com.garbelio.search.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbelio.data.product.Filter
import com.garbelio.data.product.FilterType
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

class FilterCategoryScreenFilterCategoryScreenInvokeInlinedItemsDefaultClosure3x1x4x1x1x4(
    private val filters: List<Filter>,
    private val viewModel: ISearchFilterInterface
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // The index must lie within filters, or this throws. The LazyItemScope argument is not
        // used.
        val item = filters[index]
        // Only CATEGORY is sent to CategoryFilterItem; every other filter type falls through to
        // StandardFilterItem.
        when (item.filterType) {
            FilterType.CATEGORY ->
                {
                    CategoryFilterItem(item, viewModel)
                }
            else ->
                {
                    StandardFilterItem(item, viewModel)
                }
        }
    }
    @Composable
    override operator fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        renderItem(p1, p2)
    }
}
