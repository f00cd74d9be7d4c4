/*
 * Maps operator names from condition JSON to predicates through a lookup table built once from
 * values() at class load. evaluate forwards its arguments to the stored Operation, and only
 * "exists" is defined.
 */
package com.ixmefen.android.ondevice.ruleengine;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public enum Operator {
    /**
     * Ignores the rule value: true for a non-empty JSONArray or any non-null non-array fact, and
     * false for null or an empty array.
     */
    EXISTS("exists", (factValue, ruleValue) -> hasValue(factValue, ruleValue));

    private final static Map byName;

    private final String name;
    private final Operation operation;

    static {
        Map<String, Operator> temp = new HashMap<>();
        for (Operator operator : Operator.values()) {
            temp.put(operator.getName(), operator);
        }
        byName = Collections.unmodifiableMap(temp);
    }

    Operator(String name, Operation operation) {
        this.name = name;
        this.operation = operation;
    }

    public static Operator fromName(String name) {
        // Lookup is exact and case-sensitive; null or unknown names throw instead of returning
        // null.
        if (!byName.containsKey(name)) {
            throw new IllegalArgumentException("Unexpected name " + name);
        }

        return (Operator) byName.get(name);
    }

    private static boolean hasValue(Object factValue, Object ruleValue) {
        if (factValue instanceof JSONArray) {
            JSONArray array = (JSONArray)factValue;
            return array.length() > 0;
        }
        return factValue != null;
    }

    public String getName() {
        return name;
    }

    public boolean evaluate(Object factValue, Object ruleValue) {
        return operation.test(factValue, ruleValue);
    }
}
