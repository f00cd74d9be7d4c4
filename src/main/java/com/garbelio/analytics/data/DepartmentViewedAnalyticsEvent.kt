/*
 * Records a viewed department name as an analytics event.
 */
package com.garbelio.analytics.data

data class DepartmentViewedAnalyticsEvent(
    val department: String = ""
) : AnalyticsEvent()
