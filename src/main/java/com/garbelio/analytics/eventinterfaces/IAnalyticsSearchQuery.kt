/*
 * Declares three callbacks, each taking its own event type: a recent search selected, a search
 * suggestion selected, or a search query; implementers must supply all three.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent

interface IAnalyticsSearchQuery {

    fun previousSearchSelected(recentSearchEvent: RecentSearchAnalyticsEvent)

    fun searchSuggestionSelected(searchSuggestionEvent: SearchSuggestionAnalyticsEvent)

    fun searchQuery(searchQueryEvent: SearchQueryAnalyticsEvent)
}
