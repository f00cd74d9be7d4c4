/*
 * Carries a suggestion string as an AnalyticsEvent, which is empty when omitted.
 */
package com.garbelio.analytics.data

data class SearchSuggestionAnalyticsEvent(val suggestion: String = "") : AnalyticsEvent()
