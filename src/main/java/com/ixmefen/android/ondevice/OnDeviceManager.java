/*
 * Contract for on-device handling: taking events, adding listeners, resetting, exporting stored
 * data as JSON and initialising from configuration.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.events.AbstractEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface OnDeviceManager {

    void handleEvent(AbstractEvent event);

    void addListener(OnDeviceListener listener);

    void reset();

    JSONArray getStoredData() throws JSONException;

    void initialize(JSONObject json);
}
