/*
 * Contract for a filter details screen: it exposes the selected options, the open filter and its
 * title, and actions to toggle an option, check whether one is selected, go back or close the
 * modal.
 */
package com.garbelio.search.search.viewmodel

import com.garbelio.data.product.Filter
import com.garbelio.data.product.FilterOption
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.StateFlow

interface ISearchFilterDetailsInterface : IFilterButtonInterface {
    val selectedOptions: StateFlow<List<FilterOption>>
    val detailsState: StateFlow<Filter>
    val detailsTitle: StateFlow<String>
    fun toggleFilter(filterOption: FilterOption)
    fun closeModal()
    fun isSelected(filterOption: FilterOption): Boolean
    fun back()
}
