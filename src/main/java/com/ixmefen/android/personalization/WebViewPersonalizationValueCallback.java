/*
 * Receives each evaluateJavascript result and writes it to the debug log unchanged.
 */
package com.ixmefen.android.personalization;

import android.webkit.ValueCallback;

import com.ixmefen.android.Celebrus;

public class WebViewPersonalizationValueCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
        Celebrus.getLogger().logDebug(value);
    }
}
