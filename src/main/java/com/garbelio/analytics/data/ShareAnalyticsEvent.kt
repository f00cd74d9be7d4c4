/*
 * Holds matching GA and FB action, category and label strings, each with a default; labelFB
 * defaults to empty.
 */
package com.garbelio.analytics.data

data class ShareAnalyticsEvent(
	val actionGA: String = "Product Page",
	val categoryGA: String = "UX",
	val labelGA: String = "Share",
	val actionFB: String = "share",
	val categoryFB: String = "product",
	val labelFB: String = ""
) : AnalyticsEvent()
