/*
 * Helpers that set up one WebView around a web view model. configure turns on JavaScript and DOM
 * storage and uses the model's user agent, addJsInterface exposes the script bridge, and the two
 * client factories send WebView callbacks on to the model. A page loaded before the bridge is
 * added does not see it, so callers add the bridge before loading.
 */
package com.garbelio.webview.extensions

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garbelio.webview.core.TVGBaseWebViewInterface
import com.garbelio.webview.core.TVGWebChromeInterface
import com.garbelio.webview.interactors.VeryIeWebViewClient
import com.garbelio.webview.script.BaseWebViewJSInterface
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel

// The site's pages call the app as window.Android
@SuppressLint("JavascriptInterface")
fun addJsInterface(webView: WebView, jsInterface: BaseWebViewJSInterface) {
    webView.addJavascriptInterface(jsInterface, "Android")
}

@SuppressLint("SetJavaScriptEnabled")
fun configure(webView: WebView, viewModel: TVGBaseWebViewModel) {
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.userAgentString = viewModel.getUserAgent()
}

fun webViewClient(viewModel: TVGBaseWebViewInterface): WebViewClient = VeryIeWebViewClient(viewModel)

fun webChromeClient(viewModel: TVGWebChromeInterface): WebChromeClient = object : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        // A null title becomes an empty string, so the model always receives non-null text.
        viewModel.onTitleChanged(title ?: "")
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        viewModel.onProgressChanged(view, newProgress)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        viewModel.onPermissionRequest(request)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        viewModel.launchFileChooser(fileChooserParams.createIntent(), filePathCallback)
        // Returning true tells WebView the chooser is handled, so the model must later invoke
        // filePathCallback, with null if the user cancels.
        return true
    }
}
