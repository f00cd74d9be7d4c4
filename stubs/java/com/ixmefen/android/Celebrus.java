// Stand-in for the Celebrus SDK's entry class com.ixmefen.android.Celebrus, which the tree's SDK fragment and the app
// call but do not hold: written from those callers. It starts a CSA (CelebrusCsaImpl) per use case through the
// fragment's own AndroidServices, and hands out that CSA, the logger, the consent and personalization APIs and the
// session-sharing settings.
package com.ixmefen.android;

import android.content.Context;

import com.ixmefen.android.personalization.PersonalizationCallbackManager;
import com.ixmefen.android.personalization.PersonalizationPrivateApi;

import java.util.EnumMap;
import java.util.Map;

public final class Celebrus {
    private static final Logger logger = new LogCatLogger();
    private static final ConsentPrivateApi consentApi = new ConsentApiImpl();
    private static final PersonalizationPrivateApi personalizationApi = new PersonalizationCallbackManager();
    private static final Map<UseCase, CelebrusCsaImpl> apis = new EnumMap<>(UseCase.class);
    private static volatile CelebrusCsaImpl api;
    private static volatile String[] sessionSharingDomains;
    private static volatile boolean sessionSharingEnabled;
    private static volatile CharSequence currentPageName;
    private static volatile long lastSessionTime = -1;

    private Celebrus() {
    }

    /**
     * Starts collection for the use case: events are posted to the collection URL under the CSA name.
     */
    public static synchronized void start(UseCase useCase, Communications communications, OperationalMode operationalMode,
            String csaName, String collectionUrl, Context context, boolean autoRestoreSession, boolean enableGeoLocation,
            String appUrl) {
        Services services = new AndroidServices(useCase, null, context, enableGeoLocation, appUrl);
        api = new CelebrusCsaImpl(communications, operationalMode, services, csaName, collectionUrl, null, context,
                !communications.isRealTime(), autoRestoreSession, appUrl, enableGeoLocation);
        apis.put(useCase, api);
    }

    /** The CSA started last. */
    public static CelebrusCsaPrivateApi getApi() {
        return api;
    }

    public static CelebrusCsaPrivateApi getMarketingApi() {
        return apis.get(UseCase.MARKETING);
    }

    public static CelebrusCsaPrivateApi getLegitimateInterestApi() {
        return apis.get(UseCase.LEGITIMATE_INTEREST);
    }

    public static Logger getLogger() {
        return logger;
    }

    public static ConsentPrivateApi getConsentApi() {
        return consentApi;
    }

    public static PersonalizationPrivateApi getPersonalizationApi() {
        return personalizationApi;
    }

    /** No app registers a callback for new sessions. */
    static CelebrusNewSessionCreationCallback getNewSessionCreationCallback(UseCase useCase) {
        return null;
    }

    /** Comma-separated domains whose web pages may share the app's session. */
    public static void setSessionSharingDomains(String domains) {
        sessionSharingDomains = Utils.splitAndTrim(domains);
    }

    public static String[] getSessionSharingDomains() {
        return sessionSharingDomains;
    }

    public static void setSessionSharingEnabled(boolean enabled) {
        sessionSharingEnabled = enabled;
    }

    public static boolean isSessionSharingEnabled() {
        return sessionSharingEnabled;
    }

    static void setCurrentPageName(CharSequence pageName) {
        currentPageName = pageName;
    }

    static String getCurrentPageName() {
        return Utils.toStringOrNull(currentPageName);
    }

    static void onSessionConfigured() {
        lastSessionTime = System.currentTimeMillis();
    }

    static long getLastSessionTime() {
        return lastSessionTime;
    }

    /** Sends what the started CSAs have queued now, also when they batch manually. */
    static synchronized void sync() {
        for (CelebrusCsaImpl csa : apis.values()) {
            csa.getEventQueue().startThread();
        }
    }

    /** The config request's vs parameter: whether web pages share the session. */
    static boolean getVsParameter() {
        return sessionSharingEnabled;
    }

    /** The config request's me parameter: whether the CSA started last collects for marketing. */
    static boolean getMeParameter() {
        return api.getServices().getUseCase().isMarketing();
    }

    static long getInactivityTimeout() {
        return 30 * 60 * 1000L;
    }

    static long getSessionTimeout() {
        return 30 * 60 * 1000L;
    }

    static long getBackgroundTimeout() {
        return 5 * 60 * 1000L;
    }

    static long getSyncInterval() {
        return 60 * 1000L;
    }

    static long getSseReconnectInterval() {
        return 60 * 1000L;
    }

    static int getMaxQueueSize() {
        return 500;
    }

    static int getMaxPayloadSize() {
        return 16 * 1024;
    }
}
