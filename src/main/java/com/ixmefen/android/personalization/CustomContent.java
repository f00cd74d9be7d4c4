/*
 * Decodes a Base64 payload holding a two-element JSON array, a labels object then a values object,
 * into two key-sorted maps. Each property value is itself Base64 text, decoded to a string.
 * Without input, both maps stay empty.
 */
package com.ixmefen.android.personalization;

import android.util.Base64;

import com.ixmefen.android.Utils;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomContent {
    /**
     * TreeMap keeps keys in sorted order whatever order the JSON gave.
     */
    private final Map<String, String> valuesByKey = new TreeMap<String, String>();
    private final Map<String, String> labelsByKey = new TreeMap<String, String>();

    public CustomContent() throws JSONException {
        this(null);
    }

    public CustomContent(String customContent) throws JSONException {
        if (customContent != null) {
            decodeContent(customContent);
        }
    }

    private void decodeContent(String customContent) throws JSONException {
        String jsonArray = Utils.bytesToString(Base64.decode(customContent, Base64.DEFAULT));

        JSONArray labelsAndValues = new JSONArray(jsonArray);

        // Any other length, including an empty array, is rejected before either map is filled.
        if (labelsAndValues.length() != 2) {
            throw new IllegalArgumentException("Custom content array not the right size..!");
        } else {
            decodeInto(labelsAndValues.getJSONObject(0), labelsByKey);
            decodeInto(labelsAndValues.getJSONObject(1), valuesByKey);
        }
    }

    private void decodeInto(JSONObject json, Map<String, String> valueMap) throws JSONException {
        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            String encodedValue = json.getString(key);
            // A value that is not valid Base64 makes Base64.decode throw IllegalArgumentException,
            // so construction fails.
            String value = Utils.bytesToString(Base64.decode(encodedValue, Base64.DEFAULT));
            valueMap.put(key, value);
        }

    }
}
