package com.ixmefen.android;

import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixmefen.android.dependencies.ObjectUtils;
import com.ixmefen.android.events.SessionInformationRequest;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>A JavaScript bridge that shares session information with the page loaded
 * in a WebView.</p>
 */
public class WebAppInterface {
    private final WebView webView;
    private final CelebrusCsaPrivateApi api;

    /**
     * A new instance (where the WebView has javascript execution enabled).
     */
    public WebAppInterface(final WebView wv) {
        this(UseCase.MARKETING, wv);
    }

    /**
     * A new instance (where the WebView has javascript execution enabled).
     * @param wv WebView
     */
    public WebAppInterface(UseCase useCase, final WebView wv) {
        // The use case chooses which API instance serves the bridge.
        this(useCase.isLegitimateInterest() ? Celebrus.getLegitimateInterestApi() : Celebrus.getMarketingApi(), wv);
    }

    /**
     * A new instance (where the WebView has javascript execution enabled) using
     * the given API instance.
     * 
     * @param api
     *            - The API instance to use.
     * @param wv
     *            - Web View.
     */
    WebAppInterface(final CelebrusCsaPrivateApi api, final WebView wv) {
        // Only the API is checked; the WebView is stored as given.
        if (api == null) {
            throw new IllegalArgumentException("Provided API instance is null");
        }
        this.api = api;
        this.webView = wv;
    }

    private String getSessionInformation(String sessionInformation) throws JSONException {
        Celebrus.getLogger().logApiCall("getFullSessionInformation", sessionInformation);
        JSONObject json;
        if (sessionInformation == null) {
            // Null means take the current session from the event queue; a non-null value must
            // already be a JSON object string.
            json = new JSONObject(this.api.getEventQueue().getSession().toJson());
        } else {
            json = new JSONObject(sessionInformation);
        }
        // loadBalancerId is always written. uvt is written only when a stored identifier exists;
        // otherwise any uvt in the input is kept.
        json.put("loadBalancerId", this.api.getShortId());
        final String uvt = this.api.getStoredIdentifier();
        if (uvt != null) {
            json.put("uvt", uvt);
        }
        return json.toString();
    }

    /**
     * See if an WebView instance has a cookie identifying a user as authenticated.
     * 
     * @param csaName
     * @param webPageUrl
     * @param unauthenticatedCookies
     * @param windowId
     * @return boolean
     */
    private final boolean isAuthenticated(final String csaName, final String webPageUrl,
                                          final String unauthenticatedCookies, final String windowId) {
        Celebrus.getLogger().logDebug("isAuthenticated= csaName" + csaName + "; webPageUrl=" + webPageUrl
                + "; unauthenticatedCookies=" + unauthenticatedCookies + "; windowId: " + windowId);

        // Checks run in order, and the first one that fails returns false.
        if (!Celebrus.isSessionSharingEnabled()) {
            return false;
        }
        if (windowId == null) {
            return false;
       } else if (webPageUrl == null) {
            return false;
        } else if (webPageUrl.startsWith("file://")) {
            final String webViewUrl = getWebViewUrl(this.webView);
            if (webViewUrl == null) {
                return false;
            } else {
                return webViewUrl.startsWith("file://") || webViewUrl.equalsIgnoreCase("about:blank");
            }
        } else if (unauthenticatedCookies == null) {
            return false;
        } else if (isSessionSharingAllowedForUrl(webPageUrl)) {
            try {
                if (false) {
                    throw new IOException();
                }
                final String csaCookie = getCookies(webPageUrl);
                final String cookiePersistanceKey = csaName + "persisted";
                final String CSAP3Pvalue = Utils.findCookieValue(cookiePersistanceKey, csaCookie);
                if (CSAP3Pvalue != null && CSAP3Pvalue.length() != 0) {
                    return ObjectUtils.equalsNullSafe(CSAP3Pvalue, unauthenticatedCookies);
                }
                // FALL-THROUGH
            } catch (IOException clientError) {
                // FALL-THROUGH
            }
        }
        return false;
    }

    public static final boolean isSessionSharingAllowedForUrl(final String url) {
        Celebrus.getLogger().logApiCall("isSessionSharingAllowedForUrl", url);

        if (url.startsWith("file://")) {
            Celebrus.getLogger().logDebug("Session sharing allowed for URL=" + url);
            return true;
        }

        final String[] domains = Celebrus.getSessionSharingDomains();
        final String host = Utils.extractHost(url);

        boolean allowed = false;
        // A null domain list denies every host. The loop stops at the first matching entry, and
        // entries are trimmed before matching.
        for (int i = 0, n = domains != null ? domains.length : 0; i < n && !allowed; i++) {
            final String domain = domains[i].trim();
            allowed = hostMatchesDomain(host, domain);
        }

        Celebrus.getLogger().logDebug(
            "Session sharing " + (allowed ? "allowed" : "denied") + " for URL=" + url);
        return allowed;
    }

    // the host is the domain itself or one of its subdomains
    private static boolean hostMatchesDomain(final String host, final String domain) {
        // Domain "example.com" matches "example.com" and "shop.example.com" but not
        // "badexample.com". ".example.com" matches only subdomains. Comparison is case-sensitive.
        if (host.equals(domain)) {
            return true;
        }
        return host.endsWith(domain.startsWith(".") ? domain : "." + domain);
    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeForScript(final String value) {
        // Backslashes are escaped first so the backslashes added for the other characters are not
        // doubled. Null becomes the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Passes session information to the callback of the page in the host web view.
     * 
     * @param jsonString
     * @param windowId
     * @param isFromCelebrusInsert
     * @throws JSONException
     *             - If the session information could not be parsed.
     */
    private void dispatchSessionInformation(String jsonString, String windowId, boolean isFromCelebrusInsert)
            throws JSONException {
        // An empty string marks a denied request: the callback receives empty info and nothing is
        // parsed. Null makes getSessionInformation read the session from the event queue.
        final String info = "".equals(jsonString) ? "" : getSessionInformation(jsonString);

        StringBuilder script = new StringBuilder();
        // Produces
        // if(window.<appId>onInitialSessionInformationResponse){window.<appId>onInitialSessionInformationResponse('<info>','<uvt>','<windowId>');},
        // which calls the page's callback only if the page defines it.
        script.append("if(window." + api.getAppId());
        script.append(isFromCelebrusInsert ? "onInitialSessionInformationResponse)" : "onInPageSessionInformationResponse)");
        script.append("{");
        script.append("window." + api.getAppId());
        script.append(isFromCelebrusInsert ? "onInitialSessionInformationResponse(" : "onInPageSessionInformationResponse(");
        script.append("'" + escapeForScript(info) + "',");
        // The stored identifier is passed only for the marketing use case; otherwise an empty
        // string is sent.
        script.append("'"
        + escapeForScript(api.getServices().getUseCase().isMarketingUse() && api.getStoredIdentifier() != null ? api.getStoredIdentifier() : "")
        + "',");
        script.append("'" + escapeForScript(windowId) + "'");
        script.append(");}");

        final String rawScript = script.toString();
        Celebrus.getLogger().logDebug("Sharing session information with WebView; info=" + rawScript + "; windowId="
                + windowId + "; isFromCelebrusInsert=" + isFromCelebrusInsert);
        executeAsyncResponse(rawScript);
    }

    /**
     * Run some Javascript in the host WebView instance on its UI thread.
     * 
     * @param script
     *            - Javascript to run.
     */
    protected void executeAsyncResponse(final String script) {
        Celebrus.getLogger().logApiCall("executeAsyncResponse", script);

        // evaluateJavascript must run on the WebView's UI thread, so the call is posted there. The
        // script's result is discarded.
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                WebAppInterface.this.webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * The variable name for the bridge to communicate from JavaScript calls
     * inside the web page to host (client) code.
     * 
     * @return String
     */
    public String getBridgeName() {
        // Example: appId "abc" gives the bridge name "abcAppBridgeV2".
        return this.api.getAppId() + "AppBridgeV2";
    }

    protected String getCookies(final String webPageUrl) {
        Celebrus.getLogger().logApiCall("getCookies", webPageUrl);
        CookieManager cookies = CookieManager.getInstance();
        if (cookies == null) {
            return null;
        } else {
            return cookies.getCookie(webPageUrl);
        }
    }

    protected String getWebViewUrl(final WebView wv) {
        Celebrus.getLogger().logApiCall("getWebViewUrl", wv);
        return this.webView.getUrl();
    }

    protected void queueRequest(SessionInformationRequest session) {
        api.getEventQueue().queueEvent(session);
    }

    /**
     * Log the JavaScript generated message with the library's logger.
     * 
     * @param message
     *            - Message from JS.
     */
    @JavascriptInterface
    public void logMessage(final String message) {
        Celebrus.getLogger().logInfo(message);
    }

    /**
     * Passes session information from the event queue to the web view.
     * 
     * @param saFullSessionInfoOBj
     * @param windowId
     *            - An identifier unique to this WebView.
     * @param isFromCelebrusInsert
     *            - Set to true if the insertion is triggered by internal JS.
     *            False if explicitly requested by client within client code.
     */
    void receiveSessionInformationFromEventQueue(String saFullSessionInfoOBj, String windowId,
            boolean isFromCelebrusInsert) throws JSONException {
        Celebrus.getLogger().logApiCall("receiveSessionInformationFromEventQueue", saFullSessionInfoOBj, windowId, isFromCelebrusInsert);

        dispatchSessionInformation(saFullSessionInfoOBj, windowId, isFromCelebrusInsert);
    }

    /**
     * This callback function is called from the webView.
     * 
     * @param pageUrl
     *            - A <code>URL.href</code> string from the contentWebView
     *            instance.
     * @param unauthenticatedCookies
     *            - Only return the authenticated user information if this
     *            parameter matches the persisted cookie.
     * @param windowId
     *            - Identifies the window the request originates from; passed
     *            back with the response.
     * @param isFromCelebrusInsert
     *            - Selects the initial or the in-page response callback.
     */
    @JavascriptInterface
    public void requestSessionInformation(final String pageUrl, final String unauthenticatedCookies,
            final String windowId, final boolean isFromCelebrusInsert) {
    	Celebrus.getLogger().logApiCallForUseCase(this.api.getServices().getUseCase(), "requestSessionInformation", pageUrl, unauthenticatedCookies, windowId, isFromCelebrusInsert);
        // JavaScript interface methods are not called on the UI thread, so the work is handed to
        // it. Errors are reported rather than thrown because no caller would catch them.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    if (isAuthenticated(WebAppInterface.this.api.getAppId(), pageUrl, unauthenticatedCookies,
                            windowId)) {
                		Celebrus.getLogger().logUseCase(WebAppInterface.this.api.getServices().getUseCase(), "requestSessionInformation authenticated; queueing request");
                        SessionInformationRequest pvr = new SessionInformationRequest(DataCaptureType.MANUAL,
                                windowId, WebAppInterface.this, isFromCelebrusInsert);
                        queueRequest(pvr);
                    } else {
                		Celebrus.getLogger().logUseCase(WebAppInterface.this.api.getServices().getUseCase(), "requestSessionInformation denied for page=" + pageUrl
                                + "; unauthenticatedCookies=" + unauthenticatedCookies);
                        // A denied request still gets a response with empty info, so the page's
                        // callback fires.
                        dispatchSessionInformation("", windowId, isFromCelebrusInsert);
                    }
                } catch (Throwable x) {
                    Utils.reportError(x);
                }
            }
        };
        this.api.getServices().runOnUiThread(task);
    }
}
