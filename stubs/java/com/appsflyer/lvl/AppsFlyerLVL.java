// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer.lvl, not served here). The AppsFlyer
// SDK links against it and, on a device without it, goes on without a licence result; the JVM host refuses to load the
// SDK's classes while the type is missing. Written from the SDK's one call: there is no Play licensing service on the
// host, so a check reports that failure to its listener.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Play licensing service unavailable"));
    }
}
