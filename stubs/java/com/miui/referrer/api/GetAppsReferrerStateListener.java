// Stand-in for the listener type of Xiaomi's GetApps install-referrer API (com.miui.referrer, not served here).
// AppsFlyer uses that API only after finding its client class (absent here, as on most devices); the JVM host still
// needs the listener type to load AppsFlyer's classes. Written from AppsFlyer's implementation of it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
