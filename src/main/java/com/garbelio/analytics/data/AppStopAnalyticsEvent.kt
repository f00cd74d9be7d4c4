package com.garbelio.analytics.data

import android.app.Activity

/** An analytic event describing when the user stops the application. */
data class AppStopAnalyticsEvent(val activity: Activity) : AnalyticsEvent()
