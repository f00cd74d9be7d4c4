/*
 * Carries one required search term as an analytics event.
 */
package com.garbelio.analytics.data

data class EmptySearchResultAnalyticsEvent(val searchTerm: String) : AnalyticsEvent()
