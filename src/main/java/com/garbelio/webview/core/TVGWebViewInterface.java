package com.garbelio.webview.core;

import android.content.Context;
import com.garbelio.webview.ui.WebViewErrorCallback;

/* A web view model whose screen creates its web view. */
public interface TVGWebViewInterface extends TVGBaseWebViewInterface, WebViewErrorCallback {
    void attachWebView(Context context);
}
