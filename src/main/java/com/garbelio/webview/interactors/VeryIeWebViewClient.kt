/*
 * Passes WebView page events to a TVGBaseWebViewInterface view model. Page start goes to
 * onPageLoadStarted and page finish goes to onPageStarted, with about:blank skipped in both. Load
 * and HTTP errors reach onError(null) only when they concern the page itself. Each navigation
 * decision is left to shouldOverrideUrl.
 */
package com.garbelio.webview.interactors

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.webview.core.TVGBaseWebViewInterface

open class VeryIeWebViewClient(
    private val viewModel: TVGBaseWebViewInterface
) : WebViewClient() {

    companion object{
        // Marks the page as running inside the Android web view
        private val injectedScript = """function () {
    window['__NVW_WEBVIEW__'] = {
    isAndroid: true
    }
}"""
    }

    override fun onPageFinished(view: WebView?, url: String) {
        logDebug(logTag(), "onPageFinished with URL: $url")
        super.onPageFinished(view, url)

        if (url != "about:blank") {
            viewModel.onPageStarted(url)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // The match ignores case and can fall anywhere in the URL, so host, path or query can all
        // trigger the script.
        if(url.contains("jumio", true)) {
            view.loadUrl("javascript:($injectedScript)()")
        }

        logDebug(logTag(), "onPageStarted with URL: $url")
        if (url != "about:blank") {
            viewModel.onPageLoadStarted(url)
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceError) {
        // A null view.url means nothing has loaded yet; otherwise only a failure of the exact
        // current URL is reported, so failed images or scripts are ignored.
        if (view.url == null || view.url == request.url.toString()) {
            logError(logTag(), "onReceivedError: ${errorResponse.description} : ${request.url}")
            viewModel.onError(null)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        try {
            val url = view.url?.let { Uri.parse(it) }
            // Only paths are compared, so "/a?x=1" and "/a?x=2" count as the same page and the
            // error is reported.
            if (url == null || url.path == request.url.path) {
                logError(logTag(), "onReceivedHttpError: ${errorResponse.reasonPhrase} : ${request.url}")
                viewModel.onError(null)
            }
        } catch (ex: NullPointerException) {
            logError(logTag(), ex)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With a null request this becomes the string "null", which still goes to the view model.
        val url = request?.url.toString()
        logDebug(logTag(), "shouldOverrideUrlLoading with URL: $url")
        super.shouldOverrideUrlLoading(view, request)
        // The result of super is discarded; returning true stops the WebView from loading the URL
        // itself.
        return viewModel.shouldOverrideUrl(url)
    }
}
