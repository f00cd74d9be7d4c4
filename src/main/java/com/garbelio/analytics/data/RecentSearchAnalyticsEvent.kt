/*
 * Event carrying one search string, empty when none is given.
 */
package com.garbelio.analytics.data

data class RecentSearchAnalyticsEvent(
    val search: String = ""
) : AnalyticsEvent()
