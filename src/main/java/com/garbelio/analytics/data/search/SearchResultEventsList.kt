/*
 * Wrapper holding a replaceable list of search result records.
 */
package com.garbelio.analytics.data.search

data class SearchResultEventsList(
    var listing: List<SearchResult>
)
