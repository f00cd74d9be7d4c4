/*
 * Event carrying email, customer type and account type strings, each defaulting to empty.
 */
package com.garbelio.analytics.data

data class RegisteredAnalyticsEvent(
    val email: String = "",
    val customerType: String = "",
    val accountType: String = ""
) : AnalyticsEvent()
