package com.ixmefen.android.ondevice.ruleengine.jsonpath;

import java.util.Collection;
import java.util.Stack;

import org.json.JSONObject;

/**
 * This class holds the expression's tokens in Reverse Polish Notation.
 */
final class Evaluator {

    private final Collection tokens;

    public Evaluator(Collection tokens) {
        this.tokens = tokens;
    }

    /**
     * Evaluates the tokens to identify if this condition actually passes or fails. See {@link
     * Parser#toPostfix(Collection)} for behind the scene details.
     *
     * @param node Node in array to be evaluated.
     * @return Returns <code>true</code> if the condition got matched else <code>false</code> if the
     *     Collection of Tokens is <code>null</code> or empty.
     */
    public boolean evaluate(JSONObject node) {
        if (tokens == null || tokens.isEmpty()) {
            return false;
        }
        Stack<Token> stack = new Stack<>();
        Operators.Operation operation;
        for (Token token : (Collection<Token>) tokens) {
            if (token.isOperator()) {
                // Operators are binary. The stack top is the right operand, so pops come in
                // reverse order. Fewer than two operands throw EmptyStackException.
                Token target = stack.pop(), value = stack.pop();
                operation = Operators.forSymbol(token.getValue());
                boolean result = operation.apply(value.resolve(node), target.resolve(node));
                // Intermediate results are pushed back as "true"/"false" tokens, which resolve to
                // Boolean when consumed.
                stack.push(new Token(Boolean.toString(result)));
            } else {
                stack.push(token);
            }
        }
        if (stack.isEmpty()) {
            throw new IllegalStateException("Evaluation stack is empty");
        }

        Object result = stack.pop().resolve(node);

        // Not a predicate or unexpected value is found on stack
        if (!stack.isEmpty() || !(result instanceof Boolean)) {
            throw new IllegalStateException("Unexpected token found on evaluation stack");
        }
        return (boolean) result;
    }
}
