/*
 * Contract for the filter category screen, implemented by FilterCategoryViewModel. It exposes
 * filters, title, visibility, page model and loading state, along with actions that change
 * departments or filter selection, or navigate.
 */
package com.garbelio.search.search.viewmodel

import com.garbelio.data.product.Filter
import com.garbelio.data.product.FilterOption
import com.garbelio.domain.model.search.PageModel
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ISearchFilterInterface : IFilterButtonInterface {
    val filters: StateFlow<List<Filter>>
    /**
     * The default only writes the flag, which is why filtersVisible must be mutable;
     * FilterCategoryViewModel sets it true again when a response brings filters.
     */
    fun hideFilters() {
        filtersVisible.value = false
    }

    val filtersVisible: MutableStateFlow<Boolean>
    fun openFilterDetails(filter: Filter)
    fun addDepartment2(data: FilterOption)
    val pageModel: StateFlow<PageModel>
    val loadingState: StateFlow<LoadingState>
    val filtersTitle: MutableStateFlow<String>
    fun closeModal()
    fun removeDepartment2()
    fun clearFilters()
    fun toggleFilter(filterOption: FilterOption)
    fun loadPageModel()
}
