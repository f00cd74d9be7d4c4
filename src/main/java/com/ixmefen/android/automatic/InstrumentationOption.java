package com.ixmefen.android.automatic;

/**
 * Instrumentation options
 */
public enum InstrumentationOption {
    /**
     * Orientation capture.
     */
    ORIENTATION,
    /**
     * Session sharing with WebViews.
     */
    WEBVIEW_SESSION_SHARING;
}
