/*
 * Two-argument predicate behind each Operator, taking the fact value first and the condition's
 * value second.
 */
package com.ixmefen.android.ondevice.ruleengine;

@FunctionalInterface
public interface Operation {
    boolean test(Object factValue, Object conditionValue);
}
