/*
 * Contract for a search results screen. It exposes read-only flows for products, whole-list and
 * per-page loading states, the search term, page model and display data, together with actions for
 * paging, sorting, product amount, refreshing and navigation.
 */
package com.garbelio.search.search.viewmodel

import com.garbelio.data.externalconfig.NativePLPSortOrder
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.search.PageModel
import com.garbelio.fuse.commonui.ProductCardInteractionInterface
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ISearchResultsInterface : ProductCardInteractionInterface {
    val products: StateFlow<List<ProductCardData>?>
    val loadingState: StateFlow<LoadingState>
    val pageLoadingState: StateFlow<LoadingState>
    val searchTerm: StateFlow<String>
    val pageModel: StateFlow<PageModel>
    val isFiltering: StateFlow<Boolean>
    val isFirstLoad: StateFlow<Boolean>
    /**
     * Exposed as mutable beside the read-only isFetching, so callers can set it directly or
     * through setFetching.
     */
    val _isFetching: MutableStateFlow<Boolean>
    val isFetching: StateFlow<Boolean>
    val taggstarMessages: StateFlow<Map<String, Any>>
    val recommendedLayout: StateFlow<List<String>>
    fun trackScreenView()
    fun navigateBack()
    fun openFilters()
    fun goToNextPage()
    fun goToPreviousPage()
    fun goToPage(page: Int)
    fun setProductAmount(amount: Int)
    fun setSortOrder(selected: NativePLPSortOrder)
    fun refresh()
    fun popBackStack()
    fun setFetching(value: Boolean)
}
