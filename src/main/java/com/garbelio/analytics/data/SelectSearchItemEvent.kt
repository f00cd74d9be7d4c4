/*
 * Wraps one SearchResultProduct as an AnalyticsEvent for selecting a search item.
 */
package com.garbelio.analytics.data

import com.garbelio.analytics.data.search.SearchResultProduct

data class SelectSearchItemEvent(val searchProduct: SearchResultProduct) : AnalyticsEvent()
