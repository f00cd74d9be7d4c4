package com.ixmefen.android.ondevice.ruleengine.jsonpath;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPathExpression {
    /**
     * The same instance is returned for every empty input, so callers must not add to it.
     */
    private static final JSONArray EMPTY = new JSONArray();
    private final Evaluator evaluator;
    private final boolean isRoot;

    public JsonPathExpression(final String expression) {
        // A bare "$" selects the whole array rather than filtering it.
        isRoot = "$".equals(expression);
        evaluator = Parser.compile(expression);
    }

    /**
     * Filters the array based on this expression.
     *
     * @param arr JSON array to filter
     * @return Filtered data or an empty collection if nothing matches.
     */
    public JSONArray filter(JSONArray arr) throws JSONException {
        if (arr == null || arr.length() == 0) {
            return JsonPathExpression.EMPTY;
        }
        if (isRoot) {
            // Wraps the input as one element, so the result has length 1.
            return new JSONArray().put(arr);
        }
        final JSONArray out = new JSONArray();
        for (int i = 0; i < arr.length(); i++) {
            // Every element must be a JSONObject; anything else throws JSONException.
            final JSONObject node = arr.getJSONObject(i);
            if (evaluator.evaluate(node)) {
                out.put(node);
            }
        }
        return out;
    }
}
