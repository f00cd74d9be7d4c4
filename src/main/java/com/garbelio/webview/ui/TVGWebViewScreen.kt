/*
 * Hosts a view-model-owned WebView inside Compose and swaps in an error screen whenever the view
 * model's error state is anything but Healthy. TVGWebView observes that state; while it is
 * healthy, it draws the WebView with a centred progress indicator and routes system back presses
 * to the view model. The same WebView instance can outlive compositions, so the AndroidView
 * factory detaches it from any earlier container before adding it. createWebView builds and
 * configures that WebView, binding the JS interface to the view model before loading either a URL
 * with headers or inline HTML.
 */
package com.garbelio.webview.ui

import android.app.Activity
import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.keyboard.KeyboardState
import com.garbelio.domain.keyboard.keyboardAsState
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.theme.white
import com.garbelio.fuse.theme.colorVeryDE007B
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.extensions.addJsInterface
import com.garbelio.webview.extensions.configure
import com.garbelio.webview.extensions.webChromeClient
import com.garbelio.webview.extensions.webViewClient
import com.garbelio.webview.model.WebViewErrorState
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel

@Composable
fun TVGWebView(viewModel: TVGWebViewInterface, loading: Boolean, padding: Dp = 0.dp) {
    (LocalContext.current as? Activity)?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)

    // Healthy is the initial value, so the WebView branch renders before the LiveData emits its
    // first value.
    val errorState: WebViewErrorState by viewModel.errorState.observeAsState(WebViewErrorState.Healthy)
    when (errorState) {
        WebViewErrorState.Healthy -> {
            WebView(viewModel, loading, padding)
            // The handler is registered only in the healthy branch and is always enabled, so while
            // the WebView is shown, every back press goes to goBack instead of the default back
            // action.
            BackHandler(true) { handleBackPress(viewModel) }
        }
        else -> {
            // ErrorScreen receives the inverse of the loading flag.
            ErrorScreen(errorState, viewModel, !loading)
        }
    }
}

@Composable
private fun WebView(viewModel: TVGWebViewInterface, loading: Boolean, padding: Dp) {
    val keyboardState: KeyboardState by keyboardAsState()
    // Keyboard-aware padding is built from the caller's base padding, so content can move clear of
    // the open keyboard.
    val keyboardPadding: PaddingValues = keyboardState.getPadding(padding)

    ConstraintLayout(
        Modifier.background(white).fillMaxSize().padding(keyboardPadding)
    ) {
        // Both children are tied to all four parent edges, which centres the progress indicator
        // over the full-size WebView.
        val (webViewRef, progressRef) = createRefs()

        AndroidView(
            modifier = Modifier.constrainAs(webViewRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }.testTag("web_view_android_view").fillMaxSize(),
            factory = {
                LinearLayout(it).apply {
                    id = com.garbelio.web.R.id.web_view_container
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

                    // A fresh WebView is attached only when there is no back history. Otherwise
                    // the existing instance and its history are reused.
                    if (!viewModel.canNavigateBack()) {
                        viewModel.attachWebView(context)
                    }

                    // A View can have only one parent, and addView throws if it already has one.
                    // The cast assumes the old parent is a LinearLayout container like the one
                    // this factory creates.
                    if (viewModel.webView?.parent != null) {
                        ((viewModel.webView?.parent) as LinearLayout).removeAllViews()
                    }

                    addView(viewModel.webView)
                }
            })

        // Declared after the AndroidView, so it draws on top of the web content.
        CircularIndeterminateProgressBar(loading, colorVeryDE007B, Modifier.constrainAs(progressRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        })
    }
}

private fun handleBackPress(viewModel: TVGWebViewInterface) {
    viewModel.goBack()
}

fun createWebView(
    jsInterface: WebViewJSInterface, context: Context, viewModel: TVGBaseWebViewModel,
    webViewInterface: TVGWebViewInterface, url: String = viewModel.getDefaultUrl(), content: String? = null
): WebView {
    // The JS interface is bound to the view model before the page loads, so scripts can reach it
    // as soon as they run.
    jsInterface.bindWebViewModel(viewModel)
    viewModel.resetSessionTime()

    return WebView(context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        clearFormData()

        // Configure WebView
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        webChromeClient = webChromeClient(viewModel)
        webViewClient = webViewClient(webViewInterface)
        addJsInterface(this, jsInterface)
        setDownloadListener { url, _, contentDisposition, mimeType, _ -> viewModel.downloadFile(url, contentDisposition, mimeType) }
        configure(this, viewModel = viewModel)
        setBackgroundColor(resources.getColor(com.garbelio.fuse.R.color.background))

        logDebug(logTag(), "WebView init with URL: $url")
        // With inline content, url is only logged. A null base URL gives the page the default
        // blank origin, and no headers are sent.
        if (content == null) {
            loadUrl(url, viewModel.getHeaders())
        } else {
            loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }
}
