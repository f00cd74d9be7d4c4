/*
 * Function object that takes no arguments and, each time it is invoked, asks the captured view
 * model to clear its filters.
 */
package com.garbelio.search.search.ui

import com.garbelio.search.search.viewmodel.ISearchFilterInterface

internal class FilterCategoryScreenFilterCategoryScreenClosure3x1x4x1x1x1x2x1(private val viewModel: ISearchFilterInterface) : (() -> Unit) {
    override fun invoke() {
        viewModel.clearFilters()
    }
}
