// Stand-in for Firebase Performance's Trace (firebase-perf, not served here): times the span between start and stop
// and writes it to the log instead of uploading it.
package com.google.firebase.perf.metrics;

import android.util.Log;

public class Trace {
    private final String name;
    private long startTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        if (startTime >= 0) {
            Log.d("FirebasePerformance", name + ": " + (System.currentTimeMillis() - startTime) + " ms");
        }
    }
}
