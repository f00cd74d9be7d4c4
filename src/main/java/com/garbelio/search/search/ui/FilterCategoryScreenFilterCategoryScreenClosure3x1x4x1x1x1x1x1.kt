/*
 * Forwards a filter option to toggleFilter on the held interface, keeping no state of its own.
 */
package com.garbelio.search.search.ui

import com.garbelio.data.product.FilterOption
import com.garbelio.search.search.viewmodel.ISearchFilterInterface

internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x4x1x1x1x1x1(private val isfi: ISearchFilterInterface) : (FilterOption) -> Unit {
    override fun invoke(option: FilterOption) {
        isfi.toggleFilter(option)
    }
}
