/*
 * Event holding screen, category and custom variables, plus an optional Activity defaulting to
 * null.
 */
package com.garbelio.analytics.data

import android.app.Activity

data class NativeNavigationAnalyticsEvent(
    val screen: String = "",
    val category: String = "",
    val customVariables: List<CustomVariable> = emptyList(),
    val activity: Activity? = null
) : AnalyticsEvent()
