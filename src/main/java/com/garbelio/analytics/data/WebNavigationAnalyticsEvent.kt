/*
 * AnalyticsEvent holding a screen, category and optional Activity, each defaulting to empty or
 * null.
 */
package com.garbelio.analytics.data

import android.app.Activity

data class WebNavigationAnalyticsEvent(val screen: String = "",
                                       val category: String = "",
                                       val activity: Activity? = null
) : AnalyticsEvent()
