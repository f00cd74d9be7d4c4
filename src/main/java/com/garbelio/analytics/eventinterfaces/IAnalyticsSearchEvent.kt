/*
 * Declares two callbacks with no default bodies: one for an empty search result event, one for a
 * selected search item.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.EmptySearchResultAnalyticsEvent
import com.garbelio.analytics.data.SelectSearchItemEvent

interface IAnalyticsSearchEvent {

    fun sendSearchResultEmptyEvent(emptySearchResultEvent: EmptySearchResultAnalyticsEvent)

    fun sendSelectSearchItemEvent(selectSearchItemEvent: SelectSearchItemEvent)
}
