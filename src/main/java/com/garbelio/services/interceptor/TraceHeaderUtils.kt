package com.garbelio.services.interceptor

import kotlin.random.Random

const val TRACE_VERSION = "00"
const val DEFAULT_SAMPLED_TRACE_FLAG = "01"
const val DENIED_TRACE_ID = "00000000000000000000000000000000"
const val DENIED_PARENT_ID = "00000000"

/**
 * W3C traceparent layout is version-traceId-parentId-flags. Here amount 31 gives 32 hex digits and
 * amount 15 gives 16, and flag 01 marks the trace sampled.
 */
fun generateTraceParentHeader(): String {
    val traceId =
        generateHexDec(amount = 31, deniedValue = DENIED_TRACE_ID)
    val parentId = generateHexDec(amount = 15, deniedValue = DENIED_PARENT_ID)
    return "$TRACE_VERSION-$traceId-$parentId-$DEFAULT_SAMPLED_TRACE_FLAG"
}

/**
 * This function wraps up logic for sampling random hex values, calling itself again while the result equals the denied value
 * @param amount The index of the last value to sample (amount + 1 values are produced)
 * @param deniedValue An optional value to prevent this method from returning
 */
fun generateHexDec(
    amount: Int,
    lowerBounds: Int = 0,
    upperBound: Int = 15,
    deniedValue: String = ""
): String {
    var output = ""
    for (i in 0..amount) {
        output += generateSingleHex(lowerBounds, upperBound)
    }

    if (output == deniedValue) {
        // Redraws until the output differs from deniedValue. An all-zero result is vanishingly
        // rare, so recursion stays shallow.
        return generateHexDec(amount, lowerBounds, upperBound, deniedValue)
    }

    return output
}

/**
 * Produces one lowercase hex digit from the inclusive range.
 */
fun generateSingleHex(lowerBounds: Int = 0, upperBound: Int = 15) =
    Integer.toHexString((lowerBounds..upperBound).random())
