package com.ixmefen.android;

/**
 * Root interface to listen to changes in the state of WiFi.
 * 
 *
 */
interface WifiStatusService {
    /**
     * Inspect the current WiFi configuration on the current device.
     */
    void updateStatus();
}
