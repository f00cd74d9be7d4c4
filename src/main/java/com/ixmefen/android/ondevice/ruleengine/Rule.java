/*
 * Read-only view over one rule's JSON: optional exclude and include condition blocks plus an
 * "onMatch" object returned when the rule fires. parseRules wraps each array element, and the
 * getters build new Conditions objects on every call.
 */
package com.ixmefen.android.ondevice.ruleengine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.Immutable;

import org.json.JSONArray;
import org.json.JSONObject;

@Immutable
public final class Rule {
    private final JSONObject json;

    public Rule(JSONObject json) {
        this.json = json;
    }

    static List parseRules(JSONArray array) {
        List rules = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            rules.add(new Rule(array.optJSONObject(i)));
        }
        return Collections.unmodifiableList(rules);
    }

    public Conditions getExcludeConditions() {
        // Returns null rather than an empty Conditions when the key is absent; RuleEngine uses
        // this null to decide exclusion and include matching.
        if (!json.has("excludeConditions")) {
            return null;
        }
        return new Conditions(json.optJSONObject("excludeConditions"));
    }

    public Conditions getIncludeConditions() {
        if (!json.has("includeConditions")) {
            return null;
        }
        return new Conditions(json.optJSONObject("includeConditions"));
    }

    public JSONObject getOnMatch() {
        // Null when "onMatch" is missing or not an object, in which case RuleEngine adds no
        // action.
        return json.optJSONObject("onMatch");
    }
}
