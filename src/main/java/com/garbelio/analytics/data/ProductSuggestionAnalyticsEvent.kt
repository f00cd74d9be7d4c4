/*
 * Event carrying one product string, empty when none is given.
 */
package com.garbelio.analytics.data

data class ProductSuggestionAnalyticsEvent(
    val product: String = ""
) : AnalyticsEvent()
