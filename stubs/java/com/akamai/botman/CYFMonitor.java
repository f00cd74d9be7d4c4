// Stand-in for Akamai Bot Manager's CYFMonitor (not served on Maven Central): the members the app calls. The sensor
// data it hands out names the initialised application and the moment it was taken.
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {
    private static volatile String packageName = "";

    private CYFMonitor() {
    }

    public static void initialize(Application application) {
        packageName = application.getPackageName();
    }

    public static String getSensorData() {
        return packageName + ";" + System.currentTimeMillis();
    }
}
