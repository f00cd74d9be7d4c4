/*
 * Formats commerce totals as pre-tax strings for tracking.
 */
package com.garbelio.analytics.utils

import com.garbelio.data.commerce.CommerceLineItem
import com.garbelio.data.commerce.CommerceTransaction

import java.util.Locale

/**
 * Dividing by 1.2 removes a 20% markup, so 12.0 becomes 10.00.
 */
private const val PRE_TAX_MULTIPLIER = 1 / 1.2
private const val PRE_TAX_FORMAT = "%.2f"

fun Float.preTaxString(): String {
    // `Locale.UK` forces a "." decimal separator whatever the device locale is.
    return PRE_TAX_FORMAT.format(Locale.UK, this.times(PRE_TAX_MULTIPLIER))
}

fun CommerceTransaction.status(): String {
    // Any payment type other than "account" counts as cash, so "account" with "new" gives
    // "credit-new".
    return (if(paymentType == "account") "credit" else "cash") + "-" + customerStatus
}

fun List<CommerceLineItem>.productParts(): String {
    // Line totals are summed per department, so two food lines of 6.0 each plus a home line of 3.6
    // give "food:10.00|home:3.00".
    return this.map { it.product.department to it.subtotal*it.quantity }
        .groupBy { it.first }
        .map { it.key to it.value.sumOf { part -> part.second } }
        .joinToString("|") { "${it.first}:${it.second.preTaxString()}" }
}

fun List<CommerceLineItem>.subTotal(): String {
    return this.sumOf { it.subtotal*it.quantity }.preTaxString()
}

/**
 * The sum is a Float, and an empty list gives 0.
 */
fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
