package com.garbelio.search.search.ui

import androidx.compose.foundation.lazy.LazyListScope

import com.garbelio.data.product.Filter
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

/**
 * Adds one lazy list item per option of [filter].
 * @param filter category selected
 * @param isfi
 */
internal class OptionListBuilder(
    private val filter: Filter,
    private val isfi: ISearchFilterInterface,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val filterOptions = filter.filterOptions
        // The count, content type and content all read one filterOptions reference, so indices
        // agree; a null key makes each item keyed by its position.
        lazyListScope.items(
            filterOptions.size,
            null,
            LazyItemAt(DefaultKey, filterOptions),
            { OptionItemContent(filterOptions, isfi)(this, it) },
        )
    }
}
