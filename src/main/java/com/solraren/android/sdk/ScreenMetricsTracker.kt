/*
 * Keeps the last measured screen width and height and, as a ComponentCallbacks, remeasures on
 * configuration changes, notifying listeners only when a dimension differs. Each measurement
 * writes into the shared DisplayMetrics passed in. Low memory callbacks go to the SDK manager's
 * listener if one is set.
 */
package com.solraren.android.sdk

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager

import com.solraren.android.internal.features.initialize.SolrarenModule

/**
 * Tracks the screen size and notifies the registered listeners when it changes.
 */
internal class ScreenMetricsTracker internal constructor(
    private val mSdkManager: SdkManager,
    private val application: Application,
    private val metrics: DisplayMetrics
) : ComponentCallbacks {
    private val listeners = mutableListOf<OrientationListener>()
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Without a WindowManager the size stays 0 by 0, so the first real measurement counts as a
     * change.
     */
    init {
        measureScreenSize()?.also { (width, height) ->
            screenWidth = width
            screenHeight = height
        }
    }

    private fun measureScreenSize(): Pair<Int, Int>? {
        val manager = application.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (manager != null) {
            manager.defaultDisplay.getMetrics(
                metrics
            )
            metrics.widthPixels to metrics.heightPixels
        } else {
            null
        }
    }

    fun addListener(listener: OrientationListener) {
        // Duplicates are ignored, so each listener is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // While the exposure_metrics flag is off, stored sizes are not updated.
        if (!FeatureFlags.isFeatureEnabled(SolrarenModule.instance, "exposure_metrics")) {
            return
        }

        measureScreenSize()?.also { (width, height) ->
            if (screenWidth != width || screenHeight != height) {
                screenWidth = width
                screenHeight = height

                listeners.forEach {
                    it.onScreenSizeChanged(width, height)
                }
            }
        }
    }

    override fun onLowMemory() {
        mSdkManager.lowMemoryListener?.onLowMemory()
    }

    internal interface OrientationListener {
        fun onScreenSizeChanged(width: Int, height: Int)
    }
}
