/*
 * Turns a JSON array of server actions into typed objects, keeping array order: an entry carrying
 * csaCallbackTime becomes a CallbackTimerAction, and any other entry becomes a ContentAction. A
 * malformed entry throws JSONException and the whole parse fails.
 */
package com.ixmefen.android.personalization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbstractAction {
    /**
     * Shared and unmodifiable, so callers of parseActionsFrom must not add to the list it returns.
     */
    public static final List<AbstractAction> EMPTY_ACTIONS = Collections.unmodifiableList(new ArrayList<AbstractAction>());

    protected AbstractAction() {

    }

    public static List<AbstractAction> parseActions(JSONArray actions) throws JSONException {
        ArrayList<AbstractAction> result = new ArrayList<AbstractAction>();

        int numActions = actions.length();

        for (int i = 0; i < numActions; i++) {
            JSONObject actionJson = actions.getJSONObject(i);

            if (actionJson.has("csaCallbackTime")) {
                result.add(CallbackTimerAction.parse(actionJson));
            } else {
                result.add(ContentAction.fromJson(actionJson));
            }
        }

        return result;
    }

    public static List<AbstractAction> parseActionsFrom(JSONObject csaJson) throws JSONException {
        // A missing key yields no actions rather than an error.
        if (!csaJson.has("actions")) {
            return EMPTY_ACTIONS;
        }

        return parseActions(csaJson.getJSONArray("actions"));
    }
}
