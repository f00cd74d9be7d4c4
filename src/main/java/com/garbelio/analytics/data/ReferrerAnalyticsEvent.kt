/*
 * Event with a referrer, a required ReferrerType, and an optional referring site.
 */
package com.garbelio.analytics.data

data class ReferrerAnalyticsEvent(
    val referrer: String = "",
    val type: ReferrerType,
    val referringSite: String? = null
) : AnalyticsEvent()
