/*
 * Binary operators for the JSONPath filter evaluator, each paired with its symbol in a lookup
 * table built at class load. Before use, checkTypes requires both operands to be non-null,
 * instances of the required type and of exactly the same class, and raises IllegalStateException
 * otherwise. precedence ranks symbols for the postfix conversion, and forSymbol returns the
 * Operation to apply.
 */
package com.ixmefen.android.ondevice.ruleengine.jsonpath;

import com.ixmefen.android.dependencies.ObjectUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Operator Definitions for Evaluator. Each operator represents a function and takes operands as
 * parameter.
 */
enum Operators {
    EQUALS(
            "==",
            (final Object l, final Object r) -> {
                // Because checkTypes demands the same class, comparing 1 with 1.0 (Long against
                // Double) throws instead of returning false, and null never compares equal.
                checkTypes(l, r, Object.class);
                return ObjectUtils.equalsNullSafe(l, r);
            }),
    GREATER_THAN(
            ">",
            (final Object l, final Object r) -> {
                checkTypes(l, r, Comparable.class);
                // The raw compareTo call relies on the same-class check, so only like pairs such
                // as Long with Long or String with String reach it.
                return ((Comparable) l).compareTo(r) > 0;
            }),
    GREATER_THAN_OR_EQUALS(
            ">=",
            (final Object l, final Object r) -> {
                checkTypes(l, r, Comparable.class);
                // "> -1" is the same as ">= 0", so equal operands pass.
                return ((Comparable) l).compareTo(r) > -1;
            }),
    LESSER_THAN(
            "<",
            (final Object l, final Object r) -> {
                checkTypes(l, r, Comparable.class);
                return ((Comparable) l).compareTo(r) < 0;
            }),
    LESSER_THAN_OR_EQUALS(
            "<=",
            (final Object l, final Object r) -> {
                checkTypes(l, r, Comparable.class);
                // "< 1" is the same as "<= 0", so equal operands pass.
                return ((Comparable) l).compareTo(r) < 1;
            }),
    AND(
            "&&",
            (final Object l, final Object r) -> {
                checkTypes(l, r, Boolean.class);
                // Both operands are evaluated before this runs, so there is no short-circuit.
                return Boolean.logicalAnd((Boolean) l, (Boolean) r);
            }),
    OR(
            "||",
            (final Object l, final Object r) -> {
                checkTypes(l, r, Boolean.class);
                return Boolean.logicalOr((Boolean) l, (Boolean) r);
            }),
    CASE_SENSITIVE_MATCH(
            ".test",
            (final Object l, final Object r) -> {
                checkTypes(l, r, String.class);
                // The left operand is a /pattern/ literal whose leading and trailing slashes are
                // each replaced by ".*". "/abc/" becomes ".*abc.*", so matches() accepts any
                // string containing "abc"; the pattern is compiled again on every call.
                return Pattern.compile(
                                ((String) l).replaceAll("^/", ".*").replaceAll("/$", ".*"))
                        .matcher((String) r)
                        .matches();
            }),
    CASE_INSENSITIVE_MATCH(
            "i.test",
            (final Object l, final Object r) -> {
                checkTypes(l, r, String.class);
                // Same rewriting as ".test", but with CASE_INSENSITIVE, so "/ABC/" also matches
                // "xabcx".
                return Pattern.compile(
                                ((String) l).replaceAll("^/", ".*").replaceAll("/$", ".*"),
                                Pattern.CASE_INSENSITIVE)
                        .matcher((String) r)
                        .matches();
            });

    private final static Map bySymbol;

    static {
        Map<String, Operation> temp = new HashMap<>();
        for (Operators operator : Operators.values()) {
            temp.put(operator.symbol, operator.operation);
        }
        bySymbol = Collections.unmodifiableMap(temp);
    }

    private final String symbol;
    private final Operation operation;

    Operators(final String symbol, Operation operation) {
        this.symbol = symbol;
        this.operation = operation;
    }

    /**
     * The checks run in order (nulls, then type, then exact class), so a null operand is reported
     * before any type mismatch.
     */
    private static void checkTypes(final Object l, final Object r, Class t) {
        if (l == null || r == null) {
            throw new IllegalStateException("Values cannot be null");
        }
        if (!t.isInstance(l) || !t.isInstance(r)) {
            throw new IllegalStateException(
                    "Values must be of type Comparable. Instead got "
                            + l.getClass()
                            + " and "
                            + r.getClass());
        }
        if (l.getClass() != r.getClass()) {
            throw new IllegalStateException(
                    "Values must be of same type. Instead got "
                            + l.getClass()
                            + " and "
                            + r.getClass());
        }
    }

    public static Operation forSymbol(final String s) {
        if (!Operators.isOperator(s)) {
            // Unknown symbols throw instead of returning null.
            throw new RuntimeException("Unexpected operator " + s);
        }

        return (Operation) bySymbol.get(s);
    }

    /**
     * Detects the precedence of the operator.
     *
     * @param op Operator
     * @return Index representing precedence. Higher value represents higher precedence.
     */
    public static int precedence(String op) {
        // A higher value binds tighter; every symbol not listed, including each comparison and the
        // .test forms, gets 4 and so binds tighter than && and ||.
        switch (op) {
            case "(":
            case ")":
                return 1;

            case "&&":
                return 2;

            case "||":
                return 3;
        }
        return 4;
    }

    /**
     * Identifies whether a given character sequence is one of the supported {@link Operators}.
     *
     * @param op String in question
     * @return Returns <code>true</code> if this is of the {@link Operators}.
     */
    public static boolean isOperator(final String op) {
        // Parentheses are not in the table, so they are not treated as operators here.
        return bySymbol.containsKey(op);
    }

    @FunctionalInterface
    interface Operation {
        /**
         * left is the operand pushed first and right the one pushed second, matching the order in
         * which the evaluator pops them.
         */
        boolean apply(Object left, Object right);
    }
}
