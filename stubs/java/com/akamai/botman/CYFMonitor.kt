// Stand-in for Akamai Bot Manager's CYFMonitor (com.akamai.botman, not served here), written from the app's
// AkamiSecurityProvider. initialize starts observing the app (the device, the start time, each activity resumed);
// getSensorData gives the X-acf-sensor-data header value built from what it has observed (Base64 of its fields).
// Akamai's bot detection itself is not rebuilt.
package com.akamai.botman

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Base64

object CYFMonitor {
    private var device = ""
    private var startTime = 0L
    private var resumedActivities = 0

    @JvmStatic
    fun initialize(application: Application) {
        device = "${Build.MANUFACTURER} ${Build.MODEL};Android ${Build.VERSION.SDK_INT};${application.packageName}"
        startTime = System.currentTimeMillis()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivities++
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun getSensorData(): String {
        val now = System.currentTimeMillis()
        val fields = "$device;start=$startTime;now=$now;activities=$resumedActivities"
        return Base64.encodeToString(fields.toByteArray(), Base64.NO_WRAP)
    }
}
