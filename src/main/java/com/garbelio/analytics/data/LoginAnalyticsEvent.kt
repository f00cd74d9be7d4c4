/*
 * Records a login method and an id as an analytics event.
 */
package com.garbelio.analytics.data

data class LoginAnalyticsEvent(
    val method: String = "",
    val id: String = ""
) : AnalyticsEvent()
