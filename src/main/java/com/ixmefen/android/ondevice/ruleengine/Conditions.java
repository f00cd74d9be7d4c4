/*
 * Include or exclude block of a rule, exposing its "all" and "any" lists through
 * Condition.parseConditions; an absent list comes back empty, never null.
 */
package com.ixmefen.android.ondevice.ruleengine;

import java.util.List;

import javax.annotation.concurrent.Immutable;

import org.json.JSONObject;

@Immutable
public final class Conditions {
    private final JSONObject json;

    public Conditions(JSONObject json) {
        this.json = json;
    }

    public List getAll() {
        return Condition.parseConditions(json, "all");
    }

    public List getAny() {
         return Condition.parseConditions(json, "any");
    }
}
