// Stand-in for the Solraren SDK's web-view manager (not served by any registry): it adds to a page's WebView the
// JavaScript bridge through which the page's tag sends its screen views to the SDK.
package com.solraren.android.api

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solraren.android.Solraren

object CsWebViewManager {
    @JvmStatic
    fun injectEventTrackingInterface(webView: WebView) {
        webView.addJavascriptInterface(WebBridge(), "SolrarenBridge")
    }

    private class WebBridge {
        @JavascriptInterface
        fun send(screenName: String) = Solraren.send(screenName)
    }
}
