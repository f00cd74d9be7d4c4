/*
 * Declares a callback that is invoked when a web view error occurs.
 */
package com.garbelio.webview.ui

interface WebViewErrorCallback {

    fun onErrorOccurred()
}
