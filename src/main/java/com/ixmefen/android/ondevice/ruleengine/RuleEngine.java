/*
 * Evaluates a list of rules against a JSON object of facts, each fact being a JSONArray read by
 * name. For each rule, matchRule checks the exclude block first, then the include "all" list, then
 * the "any" list, and returns the rule's onMatch object; getMatchedActions collects these in rule
 * order. matchesAll and matchesAny walk condition trees recursively. A leaf condition may narrow
 * its fact through a PathResolver, JSONPath-based by default, before its operator runs. Rules can
 * be replaced with setRules after construction, while the resolver is fixed.
 */
package com.ixmefen.android.ondevice.ruleengine;

import com.ixmefen.android.Utils;
import com.ixmefen.android.ondevice.ruleengine.jsonpath.JsonPathExpression;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Minimal JSON rule engine.
 */
public final class RuleEngine {
    /**
     * Default resolver; any error from compiling or filtering the path is reported and turned into
     * null, which the "exists" operator treats as absent.
     */
    private static final PathResolver defaultResolver = (arr, expr) -> resolveJsonPath(arr, expr);

    private final PathResolver resolver;
    private List rules;

    public RuleEngine() {
        this(Collections.emptyList(), defaultResolver);
    }

    public RuleEngine(List rules, PathResolver resolver) {
        setRules(rules);
        this.resolver = resolver;
    }

    /**
     * A null list yields false, but an empty list yields true because the loop never runs.
     */
    private boolean matchesAll(JSONObject facts, List conditions) {
        if (conditions == null) {
            return false;
        }

        boolean result = true;

        // A non-empty "all" wins over "any"; only when both are empty is the condition evaluated
        // as a leaf against its named fact.
        for (Condition condition : (List<Condition>)conditions) {
            if (!condition.getAll().isEmpty()) {
                result = matchesAll(facts, condition.getAll());
            } else if (!condition.getAny().isEmpty()) {
                result = matchesAny(facts, condition.getAny());
            } else {
                // optJSONArray gives null when the fact is missing or not an array, so the leaf
                // then sees a null fact value.
                result = evaluateCondition(facts.optJSONArray(condition.getFact()), condition);
            }

            // conditions evaluate with logical AND rules, so we can short-circuit as soon as it's
            // false
            if (!result) {
                break;
            }
        }

        return result;
    }

    /**
     * Unlike matchesAll, an empty list yields false, since result starts as false.
     */
    private boolean matchesAny(JSONObject facts, List conditions) {
        if (conditions == null) {
            return false;
        }

        boolean result = false;

        for (Condition condition : (List<Condition>)conditions) {
            if (!condition.getAll().isEmpty()) {
                result = matchesAll(facts, condition.getAll());
            } else if (!condition.getAny().isEmpty()) {
                result = matchesAny(facts, condition.getAny());
            } else {
                result = evaluateCondition(facts.optJSONArray(condition.getFact()), condition);
            }

            // conditions evaluate with logical OR rules, so we can short-circuit as soon as it's
            // true
            if (result) {
                break;
            }
        }
        return result;
    }

    private boolean evaluateCondition(JSONArray factValue, Condition condition) {
        Operator operator = condition.getOperator();
        // The path is applied before the operator: with path "$[?(@.a==1)]" and fact
        // [{"a":1},{"a":2}], the operator sees [{"a":1}].
        Object resolvedFactValue = resolvePath(factValue, condition);
        Object ruleValue = condition.getValue();

        return operator.evaluate(resolvedFactValue, ruleValue);
    }

    private Object resolvePath(JSONArray factValue, Condition condition) {
        return (condition.getPath() == null || condition.getPath().isEmpty())
            ? factValue : resolver.resolve(factValue, condition.getPath());
    }

    /**
     * Null input returns null before any expression is compiled.
     */
    private static JSONArray resolveJsonPath(JSONArray value, String expression) {
        if (value == null) {
            return null;
        }

        try {
            JsonPathExpression expr = new JsonPathExpression(expression);
            return expr.filter(value);
        } catch (Exception e) {
            Utils.reportError(e);
            return null;
        }
    }

    /**
     * Returns true when the rule may go on: when there is no exclude block, or when some non-empty
     * exclude list fails to match. For example, a non-empty "any" list that matches plus an empty
     * "all" list gives false and rejects the rule, and so does a block with both lists empty.
     */
    private boolean isExcluded(JSONObject facts, Rule rule) {
        Conditions excludeConditions = rule.getExcludeConditions();
        if (excludeConditions == null) {
            return true;
        }

        boolean excluded = true;

        // returns false (rule rejected) when both the 'any' and the 'all' exclude lists are
        // either empty or have a matching condition
        if ((rule.getExcludeConditions().getAny().isEmpty()
                        || matchesAny(facts, rule.getExcludeConditions().getAny()))
                && (rule.getExcludeConditions().getAll().isEmpty()
                        || matchesAll(facts, rule.getExcludeConditions().getAll()))) {
            excluded = false;
        }

        return excluded;
    }

    private JSONObject matchRule(JSONObject facts, Rule rule) throws JSONException {
        // A rejected rule yields no action.
        if (!isExcluded(facts, rule)) {
            return null;
        }

        // The "all" list is tried first; if it is empty or fails, the "any" list gets a chance, so
        // either list matching on its own fires the rule. With no include block, or with both
        // lists empty, nothing matches.
        if (rule.getIncludeConditions() != null
                && !rule.getIncludeConditions().getAll().isEmpty()
                && matchesAll(facts, rule.getIncludeConditions().getAll())) {
            return rule.getOnMatch();
        }

        if (rule.getIncludeConditions() != null
                && !rule.getIncludeConditions().getAny().isEmpty()
                && matchesAny(facts, rule.getIncludeConditions().getAny())) {
            return rule.getOnMatch();
        }

        return null;
    }

    /**
     * A null condition matches anything and null facts match nothing; otherwise the condition is
     * checked as a one-element "all" list.
     */
    public boolean matches(JSONObject facts, Condition condition) {
        if (condition == null) {
            return true;
        }

        if (facts == null) {
            return false;
        }

        return matchesAll(facts, Collections.singletonList(condition));
    }

    /**
     * Get all actions defined by any matching rules given input `facts`
     *
     * @param facts JSON input to be checked against the engine's configured rules
     * @return an array of actions defined in onMatch of any matched rules
     */
    public JSONArray getMatchedActions(JSONObject facts) {
        final JSONArray resultActions = new JSONArray();

        if (rules == null || facts == null) {
            return resultActions;
        }

        // Rules are evaluated independently: a JSONException from one rule is reported and that
        // rule is skipped, while other exceptions propagate.
        for (Rule rule : (List<Rule>) rules) {
            try {
                JSONObject actions = matchRule(facts, rule);
                if (actions != null) {
                    resultActions.put(actions);
                }
            } catch (JSONException e) {
                // ignore rule and report error
                Utils.reportError(e);
            }
        }

        return resultActions;
    }

    public void setRules(List rules) {
        // The unmodifiable view wraps the caller's list without copying it, so later changes to
        // that list show through; a null list throws NullPointerException here.
        this.rules = Collections.unmodifiableList(rules);
    }

    public void setRulesFromJson(JSONArray rules) {
        this.setRules(Rule.parseRules(rules));
    }
}
