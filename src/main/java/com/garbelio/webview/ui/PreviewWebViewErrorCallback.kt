/*
 * Implements WebViewErrorCallback with an onErrorOccurred that does nothing when called.
 */
package com.garbelio.webview.ui

class PreviewWebViewErrorCallback : WebViewErrorCallback {
    override fun onErrorOccurred() {

    }
}
