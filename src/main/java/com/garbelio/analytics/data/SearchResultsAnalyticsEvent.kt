/*
 * Wraps a SearchResult as an AnalyticsEvent, and equality compares only that result.
 */
package com.garbelio.analytics.data

import com.garbelio.analytics.data.search.SearchResult

data class SearchResultsAnalyticsEvent(val searchResult: SearchResult) : AnalyticsEvent()
