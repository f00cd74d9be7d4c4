package com.ixmefen.android.ondevice.ruleengine.jsonpath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper functions which are used to parse or tokenize a condition.
 */
public final class Parser {

    private Parser() {}

    /**
     * This function will try to stitch all the parsed tokens into Reverse Polish Notation, using
     * the shunting-yard algorithm.
     *
     * @param parsed Collection of Tokens parsed
     * @return Collection of expression tokens in <code>Reverse Polish Notation</code>.
     */
    private static Collection toPostfix(Collection parsed) {
        final Collection<Token> output = new ArrayList<Token>();
        final Stack<String> stack = new Stack<String>();

        for (String token : (Collection<String>)parsed) {
            if (Operators.isOperator(token)) {
                while (!stack.isEmpty()) {
                    // An open parenthesis fences off everything below it until the matching close.
                    if (stack.peek().equals("(")) {
                        break;
                    }
                    // prevPrecedence is the incoming token's. Stacked operators of equal or higher
                    // precedence are emitted first, which makes same-level operators
                    // left-associative.
                    int prevPrecedence = Operators.precedence(token);
                    int nextToAddPrecedence = Operators.precedence(stack.peek());
                    if (prevPrecedence > nextToAddPrecedence) {
                        break;
                    }
                    // Pop the operator from the stack
                    output.add(new Token(stack.pop()));
                }
                stack.push(token);
            } else if (token.equals("(")) {
                // Accumulate the operator in the stack
                stack.push(token);
            } else if (token.equals(")")) {
                // A ")" without a matching "(" empties the stack and then throws
                // EmptyStackException on the final pop.
                while (!stack.isEmpty()) {
                    if (stack.peek().equals("(")) {
                        break;
                    }

                    output.add(new Token(stack.pop()));
                }
                // Remove the "(" from the stack
                stack.pop();
            } else {
                // Operands go straight to output in input order.
                output.add(new Token(token));
            }
        }
        while (!stack.isEmpty()) {
            output.add(new Token(stack.pop()));
        }
        return Collections.unmodifiableCollection(output);
    }

    /**
     * Returns 0 when the comparison alternative matched (groups 1-3) and 4 when the regex-test
     * alternative matched (groups 5-7). Callers then read groups index+1 to index+3.
     */
    private static int matchedGroupIndex(final Matcher matcher) {
        for (int i = 1; i < matcher.groupCount(); i++) {
            if (matcher.group(i) != null) {
                return i - 1;
            }
        }
        return 0;
    }

    /**
     * Compiles and returns an evaluator instance for a given expression.
     *
     * @param expression Expression in question
     * @return Evaluator Instance (Tokens in Polish Notation)
     */
    public static Evaluator compile(String expression) {
        // Handle special case
        if ("$".equals(expression)) {
            // "$" compiles to a constant true == true, so every element passes.
            return new Evaluator(
                    Arrays.asList(new Token("true"), new Token("=="), new Token("true")));
        }

        // validate requires the $[?( ... )] wrapper. replace then strips every occurrence of both
        // markers, not only the outer ones. Example: "$[?(@.a==1)]" becomes "@.a==1".
        validate(expression);
        final Collection<String> tokens =
                tokenize(expression.replace("$[?(", "").replace(")]", ""));
        return new Evaluator(toPostfix(tokens));
    }

    /**
     * Splits the identified input expression into tokens for further parsing.
     *
     * @param expression Single Expression
     * @return Collection of Tokens (as String)
     */
    static Collection tokenize(String expression) {
        // Matches one comparison written without spaces, e.g. @.age>18 or @.name=='x', or a regex
        // test such as /ab/.test(@.name). Text between matches, such as && or parentheses, is
        // split on whitespace instead.
        final Pattern sticky =
                Pattern.compile(
                        "(@\\.\\w+)"
                                + "(==|<|>|<=|>=)"
                                + "('([^'\\\\]|\\\\.|\\\\\\n)*'|\\d+)|"
                                + "(\\(?\\/.*?\\/)(i?\\.test)(\\(@\\.\\w+\\))");

        final Collection<String> parsable = new ArrayList<String>();
        Matcher matcher = sticky.matcher(expression);

        int previous = 0;
        while (matcher.find()) {
            int index = matchedGroupIndex(matcher);
            // For a regex test, "variable" holds the /pattern/ and "value" holds the @.field with
            // its surrounding parentheses stripped.
            String variable = matcher.group(index + 1);
            String operator = matcher.group(index + 2);
            String value = matcher.group(index + 3).replaceAll("^\\(", "").replaceAll("\\)$", "");

            // Example: "@.a==1 && @.b>2" yields the tokens @.a, ==, 1, &&, @.b, >, 2.
            String remainder = expression.substring(previous, matcher.start());
            String formatted = remainder.replaceAll("\\s+", " ");

            for (String token : formatted.split(" ")) {
                if (token != null && !token.isEmpty()) {
                    parsable.add(token);
                }
            }

            parsable.add(variable);
            parsable.add(operator);
            parsable.add(value);

            previous = matcher.end();
        }
        // Picks up text after the last match, such as a closing parenthesis, or the whole
        // expression when nothing matched.
        String[] tokens = expression.substring(previous).replaceAll("\\s+", " ").split(" ");
        for (String token : tokens) {
            if (token != null && !token.isEmpty()) {
                parsable.add(token);
            }
        }

        return Collections.unmodifiableCollection(parsable);
    }

    /**
     * This will simply help to validate whether a given expression is valid or not.
     *
     * @param expression JsonPath Expression
     */
    private static void validate(final String expression) {
        if (!expression.startsWith("$[?(") || !expression.endsWith(")]")) {
            throw new RuntimeException("Invalid Expression, must be of an array");
        }
    }
}
