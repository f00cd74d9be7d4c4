/*
 * Read-only view over one rule condition in JSON. A condition is either a group holding nested
 * "all"/"any" condition lists or a leaf naming a fact, an operator, an optional path and a
 * comparison value. Nested lists are rebuilt on every getter call, not cached.
 */
package com.ixmefen.android.ondevice.ruleengine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.Immutable;

import org.json.JSONArray;
import org.json.JSONObject;

@Immutable
public final class Condition {
    private final JSONObject json;

    public Condition(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns an empty list when the key is absent; if the key is present but not an array,
     * optJSONArray yields null and the loop throws. Elements that are not objects become
     * Conditions wrapping null.
     */
    static List parseConditions(JSONObject parent, String key) {
        if (!parent.has(key)) {
            return Collections.emptyList();
        }

        JSONArray conditionJsons = parent.optJSONArray(key);
        List conditions = new ArrayList<>();
        for (int i = 0; i < conditionJsons.length(); i++) {
            conditions.add(new Condition(conditionJsons.optJSONObject(i)));
        }
        return Collections.unmodifiableList(conditions);
    }

    public List getAll() {
        return Condition.parseConditions(json, "all");
    }

    public List getAny() {
        return Condition.parseConditions(json, "any");
    }

    public String getFact() {
        return json.optString("fact");
    }

    public Operator getOperator() {
        // A missing or unknown operator name makes Operator.fromName throw
        // IllegalArgumentException.
        return Operator.fromName(json.optString("operator"));
    }

    public String getPath() {
        // The null fallback makes an absent path come back as null, which RuleEngine treats like
        // an empty path.
        return json.optString("path", null);
    }

    public Object getValue() {
        return json.opt("value");
    }
}
