package com.garbelio.webview.core;

import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/* What the web chrome client hands on to a web view model. */
public interface TVGWebChromeInterface {
    void onTitleChanged(String title);

    void onProgressChanged(WebView view, int newProgress);

    void onPermissionRequest(PermissionRequest request);

    void launchFileChooser(Intent intent, ValueCallback<Uri[]> callback);
}
