/*
 * Carries one required string field, json, as an analytics event.
 */
package com.garbelio.analytics.data

data class JsonAnalyticsEvent(val json: String) : AnalyticsEvent()
