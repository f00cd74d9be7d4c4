/*
 * Two tracking calls for search analytics: search type and submitted query.
 */
package com.garbelio.search.suggestion.viewmodel

interface ISearchAnalytics {
    fun trackSearchType(searchType: String)

    fun trackSearchSubmit(query: String)
}
