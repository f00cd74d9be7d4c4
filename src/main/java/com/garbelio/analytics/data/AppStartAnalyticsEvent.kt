package com.garbelio.analytics.data

import android.app.Activity

/** An analytic event describing when the user starts the application. */
internal data class AppStartAnalyticsEvent(val activity: Activity) : AnalyticsEvent()
