/*
 * Event recording a required true-or-false opt-in flag with no default.
 */
package com.garbelio.analytics.data

data class PushOptInAnalyticsEvent(
    val optIn: Boolean
) : AnalyticsEvent()
