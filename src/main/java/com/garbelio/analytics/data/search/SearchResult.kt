/*
 * Record of one analytics search page: term, product counts, page number, sort, filter counts and
 * listed products.
 */
package com.garbelio.analytics.data.search

data class SearchResult(
    val searchTerm: String,
    val numProducts: Int,
    val numProductsDisplayed: Int,
    val numPagination: Int,
    val sort: String,
    val filters: SearchResultFilters,
    val department: String = "",
    val category: String = "",
    val lineItems: List<SearchResultProduct>
)
