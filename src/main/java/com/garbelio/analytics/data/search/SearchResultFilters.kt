/*
 * Two filter counts attached to a search result record.
 */
package com.garbelio.analytics.data.search

data class SearchResultFilters(
    val numFilters: Int,
    val numSelections: Int
)
