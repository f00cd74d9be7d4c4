/*
 * Records a viewed category and its department as an analytics event.
 */
package com.garbelio.analytics.data

data class CategoryViewedAnalyticsEvent(
    val category: String = "",
    val department: String = ""
) : AnalyticsEvent()
