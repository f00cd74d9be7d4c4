/*
 * Holds paging, sort and filter state for a product search, keeping the user's current filter
 * options and department stack apart from snapshots taken when a search runs. setFiltersUsed and
 * setDepartmentsUsed take those snapshots, and haveFiltersChanged compares each selection with its
 * snapshot regardless of order.
 */
package com.garbelio.domain.model.search

import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.data.product.FilterOption
import com.garbelio.platform.utils.collections.equalsIgnoreOrder
import java.util.Stack

data class PageModel(
    var totalPages: Int = 1,
    var currentPageNumber: Int = 1,
    var currentProductAmount: Int = 30,
    var amountToggleParameters: SearchAmountToggleParameters = SearchAmountToggleParameters(),
    var sortOrders: List<NativePLPSortOrder> = emptyList(),
    var selectedSortOrder: NativePLPSortOrder = NativePLPSortOrder(),
    var selectedFilterOptions: List<FilterOption> = emptyList(),
    var filtersUsedForSearch: List<FilterOption> = emptyList(),
    val departments: Stack<FilterOption> = Stack(),
    val departmentsUsedToSearch: Stack<FilterOption> = Stack(),
) {
    fun addDepartment(option: FilterOption) {
        departments.push(option)
    }

    /**
     * True when either selection differs from its snapshot; both snapshots start empty, so any
     * selection before the first search counts as a change.
     */
    fun haveFiltersChanged(): Boolean {
        return filtersUsedForSearch.equalsIgnoreOrder(selectedFilterOptions).not()
                || departmentsUsedToSearch.equalsIgnoreOrder(departments).not()
    }

    fun isSelected(filterOption: FilterOption): Boolean {
        return selectedFilterOptions.any { it.id == filterOption.id }
    }

    /**
     * Copies into the existing stack, so later pushes or pops on departments leave the snapshot as
     * it was.
     */
    fun setDepartmentsUsed() {
        departmentsUsedToSearch.run {
            clear()
            addAll(departments)
        }
    }

    fun setFiltersUsed() {
        filtersUsedForSearch = selectedFilterOptions
    }

    /**
     * Returns a new list and leaves selectedFilterOptions unchanged; matching is by id, so removal
     * drops every option with that id.
     */
    fun toggle(filterOption: FilterOption): List<FilterOption> {
        return if (isSelected(filterOption)) {
            selectedFilterOptions.toMutableList().apply {
                removeAll { it.id == filterOption.id }
            }
        } else selectedFilterOptions.toMutableList().apply {
            add(filterOption)
        }
    }
    /**
     * pop throws EmptyStackException when no department has been added.
     */
    fun removeDepartment() {
        departments.pop()
    }
}
