package com.ixmefen.android.ondevice.ruleengine;

import org.json.JSONArray;

/**
 * Results may be null. The engine passes them to the operator unchanged, and EXISTS treats null as
 * absent.
 */
@FunctionalInterface
public interface PathResolver {
    /**
     * Resolve a property path with a JSONArray, and return the value found at the end of the path.
     *
     * <p>Executed for any condition which has a non-empty path property.
     *
     * @param value property to be resolved against
     * @param expression Expression which resolves a property
     * @return value resolved by expression
     */
    JSONArray resolve(JSONArray value, String expression);
}
