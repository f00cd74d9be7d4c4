package com.garbelio.analytics.data

import android.app.Activity

/** An analytic event describing when the user starts the application. */
data class AppStartAnalyticsEvent(val activity: Activity) : AnalyticsEvent()
