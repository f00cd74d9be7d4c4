/*
 * Carries a search query string as an AnalyticsEvent, empty when omitted.
 */
package com.garbelio.analytics.data

data class SearchQueryAnalyticsEvent(val query: String = "") : AnalyticsEvent()
