/*
 * Analytics event holding one brand string, which defaults to empty when omitted.
 */
package com.garbelio.analytics.data

data class BrandSuggestionAnalyticsEvent(val brand: String = "") : AnalyticsEvent()
