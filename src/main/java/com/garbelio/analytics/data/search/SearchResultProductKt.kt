/*
 * Converts domain search content and product cards into analytics search records; mapToEntity
 * takes totals from the content, paging and sort state from the page model, and maps each product
 * card through mapToSearchResultProduct.
 */
@file:JvmName("SearchResultProductKt")

package com.garbelio.analytics.data.search

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.search.PageModel
import com.garbelio.domain.model.search.SearchContent

/**
 * amount becomes numFilters, department and category keep empty defaults, and null products gives
 * no line items.
 */
fun SearchContent.mapToEntity(
    term: String,
    pageModel: PageModel,
    amount: Int
) = SearchResult(
    searchTerm = term,
    numProducts = this.totalAmount,
    numProductsDisplayed = pageModel.currentProductAmount,
    numPagination = pageModel.currentPageNumber,
    sort = pageModel.selectedSortOrder.sortBy,
    filters = SearchResultFilters(
        numFilters = amount,
        numSelections = pageModel.selectedFilterOptions.size
    ),
    lineItems = products?.map { it.mapToSearchResultProduct() } ?: emptyList()
)

/**
 * Price comes from oldPrice, currency is fixed to EUR, quantity is 1, and a null id gives group 0.
 */
fun ProductCardData.mapToSearchResultProduct(): SearchResultProduct {
    return SearchResultProduct(
        id = this.parentSKU,
        productGroupId = this.id?.toInt() ?: 0,
        sku = this.variationId,
        price = this.oldPrice.price,
        currency = "EUR",
        quantity = 1,
        itemName = this.description,
        itemCategory = ""
    )
}
