/*
 * Delivers a content action to a page in a WebView by running JavaScript: two bundled scripts are
 * injected, window identifiers are set, then the action is passed as JSON to the page's response
 * handler. BridgeApi methods, once exposed as a JavaScript interface, let the page report shown or
 * clicked content back to the global API.
 */
package com.ixmefen.android.personalization;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixmefen.android.Celebrus;
import com.ixmefen.android.Utils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class WebViewPersonalizationCallback extends AbstractPersonalizationCallback {
    /**
     * Loaded once at class initialization; a failed read leaves an empty script, which is still
     * evaluated.
     */
    private static final String contentInjectionScript =
            loadScript("/javascript/ContentInjectionInsert.min.js");

    private static final String callbackScript =
            loadScript("/javascript/WebPersonalizationCallback.min.js");

    /**
     * The no-argument constructor leaves this empty, which makes onContentAction unregister this
     * callback.
     */
    private AtomicReference<WebView> webViewRef = new AtomicReference<>();

    public WebViewPersonalizationCallback() {
    }

    public WebViewPersonalizationCallback(WebView webView) {
        webViewRef.set(webView);
    }

    private void evaluateScript(WebView webView, String script) {
        webView.evaluateJavascript(script, new WebViewPersonalizationValueCallback());
    }

    private String getServerName() {
        // The name replaces the SERVERNAME placeholder and prefixes global function names, so
        // every call uses the same value.
        return Celebrus.getApi().getAppId() != null ? Celebrus.getApi().getAppId()
                : "defaultCSAName";
    }

    private static String loadScript(String name) {
        try {
            return Utils.readUrl(WebViewPersonalizationCallback.class.getResource(name));
        } catch (IOException error) {
            Celebrus.getLogger().logThrowable(error);

            return "";
        }
    }

    @Override
    public void onContentAction(ContentAction action) {
        try {

            WebView webView = webViewRef.get();

            if (webView == null) {
                Celebrus.getPersonalizationApi().unregisterCallback(this);
                return;
            }

            // Scripts are injected before the calls that use SERVERNAME-prefixed names such as
            // setWindowIdentifiers and RTEHandler.
            evaluateScript(webView, contentInjectionScript.replaceAll("SERVERNAME", getServerName()));
            evaluateScript(webView, callbackScript.replaceAll("SERVERNAME", getServerName()));
            evaluateScript(webView, getServerName() + "setWindowIdentifiers('" + Celebrus.getApi().getShortId()
                    + "','" + Celebrus.getApi().getPageInstanceKey() + "');");
            // The action becomes a one-element JavaScript array; a JSONException from toJson is
            // logged after the earlier scripts have already run.
            evaluateScript(webView, getServerName() + "RTEHandler.handleResponse([" + action.toJson()
                    + "], true);");
        } catch (JSONException error) {
            Celebrus.getLogger().logThrowable(error);
        }
    }

    public static class BridgeApi {
        @JavascriptInterface
        public void sendContentActioned(String sessionKey, String ruleUUID, String actionUUID, String contentUUID) {
            Celebrus.getApi().recordContentAction(sessionKey, ruleUUID, actionUUID, contentUUID);
        }

        @JavascriptInterface
        public void sendContentClicked(String sessionKey, String ruleUUID, String actionUUID, String contentUUID,
                String prochashtype, String prochashid, String urlhashid, String csanumber, String contentType) {
            // Arguments are reordered: the hash, csa number and content type fields come before
            // the session and identifier fields.
            Celebrus.getApi().recordContentClick(prochashtype, prochashid, urlhashid, csanumber, contentType,
                    sessionKey, ruleUUID, actionUUID, contentUUID);
        }
    }
}
