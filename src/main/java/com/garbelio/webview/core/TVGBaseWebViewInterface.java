package com.garbelio.webview.core;

import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import com.garbelio.domain.model.sorryPage.WebError;
import com.garbelio.webview.model.WebViewErrorState;

/* What the web view client and the web screens ask of a web view model. */
public interface TVGBaseWebViewInterface {
    boolean shouldOverrideUrl(String url);

    void onPageStarted(String url);

    void onPageLoadStarted(String url);

    void onError(WebError webError);

    LiveData<WebViewErrorState> getErrorState();

    void goBack();

    boolean canNavigateBack();

    void onBackRequested(boolean force);

    WebView getWebView();

    FragmentActivity getActivity();
}
