package com.ixmefen.android.ondevice.ruleengine.jsonpath;

import org.json.JSONObject;

/** This class represents a single entity of the expression. */
final class Token {
    private final TokenType type;
    private final String value;

    /**
     * The type is fixed from the raw text before stripping. Values lose one leading and one
     * trailing quote, and variables lose "@.", so 'x' becomes x and @.age becomes age.
     */
    public Token(String value) {
        type = detectType(value);
        switch (type) {
            case VALUE:
                this.value = value.replaceAll("^'", "").replaceAll("'$", "");
                break;
            case VARIABLE:
                this.value = value.replace("@.", "");
                break;
            default:
                this.value = value;
        }
    }

    /**
     * Quoted and unquoted literals are typed alike. "42" and '42' both give Long 42 and "3.5"
     * gives Double. "true" and "false" give Boolean, and anything else, including "1e5", stays a
     * String.
     */
    private Object parseTypedValue() {
        String target = getValue();
        if (target == null) {
            return null;
        }
        if (target.matches("^[+-]?\\d+(\\.\\d+)?$")) {
            return target.contains(".") ? (Object) Double.parseDouble(target) : (Object) Long.parseLong(target);
        }
        if (target.matches("^true|false$")) {
            return Boolean.parseBoolean(target);
        }
        return target;
    }

    /**
     * Identifies the Type of the Token to make it easier for evaluator tokenizing a sequence.
     *
     * @param value Token Value
     * @return TokenType VARIABLE for JSON Variables which start with "@." Operator if this is
     *     matching any one of the {@link Operators} and all other kind of values will be <code>
     *     TokenType.VALUE</code>
     */
    private TokenType detectType(final String value) {
        // Anything neither prefixed by "@." nor a declared operator symbol is a VALUE.
        if (value.startsWith("@.")) {
            return TokenType.VARIABLE;
        }
        if (Operators.isOperator(value)) {
            return TokenType.OPERATOR;
        }
        return TokenType.VALUE;
    }

    public String getValue() {
        return value;
    }

    /**
     * Resolves the instance of the token for further evaluation.
     *
     * @param node JSONObject
     * @return Object which was resolved
     */
    public Object resolve(final JSONObject node) {
        // A variable missing from the node resolves to null, which the comparison operators reject
        // by throwing.
        switch (type) {
            case VARIABLE:
                return node.opt(getValue());
            case VALUE:
                return parseTypedValue();
            default:
                return getValue();
        }
    }

    /**
     * Identifies whether this is an operator or not.
     *
     * @return <code>true</code> if this is an operator else <code>false</code>
     */
    public boolean isOperator() {
        return type == TokenType.OPERATOR;
    }

    @Override
    public String toString() {
        return String.format("{%s: %s}", type, getValue());
    }

    private enum TokenType {
        OPERATOR,
        VARIABLE,
        VALUE
    }
}
