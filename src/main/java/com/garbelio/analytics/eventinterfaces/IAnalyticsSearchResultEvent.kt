/*
 * Declares a single callback that receives a search results analytics event.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.SearchResultsAnalyticsEvent

interface IAnalyticsSearchResultEvent {

    fun sendSearchResultEvent(searchResultEvent: SearchResultsAnalyticsEvent)

}
