// Stand-in for the Celebrus SDK's JsonUtils (missing from the tree's SDK fragment): turns a JSON object, nested
// objects included, into maps, as NaiveBayesClassifier reads its dictionary.
package com.ixmefen.android.dependencies;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static Map toMap(JSONObject json) throws JSONException {
        Map map = new HashMap();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
