package com.garbelio.analytics.eventinterfaces

import android.webkit.WebView

/**
 * To be implemented by an Analytics provider e.g. TealiumSDK
 */
interface IAnalyticsWebView {

    /**
     * Provides support for tracking WebView events.
     */
    fun initiateWebEventTracking(webView: WebView)
}
