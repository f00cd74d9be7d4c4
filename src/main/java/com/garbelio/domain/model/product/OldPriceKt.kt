/*
 * Exposes OldPrice.valueString formatting as a Float extension, placed in the JVM class
 * OldPriceKt.
 */
@file:JvmName("OldPriceKt")

package com.garbelio.domain.model.product

fun Float.toPriceString(): String {
    return OldPrice.valueString(this)
}
