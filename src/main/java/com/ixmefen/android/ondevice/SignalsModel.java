/*
 * Wraps a JSON object describing a signals model and reads its fields from that JSON each time a
 * getter is called, except the UUID, which is parsed once in the constructor. forEachData walks
 * the "data" object and passes every key and string value to a SignalsModelDataReader callback.
 */
package com.ixmefen.android.ondevice;

import com.ixmefen.android.Utils;
import com.ixmefen.android.dependencies.JsonSerializable;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

final class SignalsModel implements JsonSerializable {
    private JSONObject json;
    private UUID uuid;

    public SignalsModel(JSONObject json) {
        this.json = json;
        uuid = Utils.parseUuid(json.optString("uuid"));
    }

    public List getSignalTextSources() {
        return ContentTarget.fromArray(json.optJSONArray("signalTextSources"));
    }

    public float getThreshold() {
        // optDouble returns NaN when "threshold" is absent or not numeric, so the float result is
        // NaN in that case.
        return Double.valueOf(json.optDouble("threshold")).floatValue();
    }

    public UUID getUuid() {
        return uuid;
    }

    public void forEachData(SignalsModelDataReader reader) {
        JSONObject data = json.optJSONObject("data");
        // Requires a "data" object whose every value is a JSON array; a missing "data" key or a
        // non-array value ends in a NullPointerException.
        Iterator<String> keys = data.keys();
        while(keys.hasNext()) {
            String key = keys.next();
            JSONArray values = data.optJSONArray(key);
            for (int i = 0; i < values.length(); i++) {
                String value = values.optString(i);
                // The callback gets one call per array element, so a key with three values is
                // reported three times, in array order.
                reader.read(key, value);
            }
        }
    }
}
