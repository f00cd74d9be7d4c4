/*
 * Extension helpers that compare lists or stacks by size and distinct elements regardless of
 * order, and build a list with one element prepended.
 */
package com.garbelio.platform.utils.collections

import java.util.Stack

fun <T> List<T>.equalsIgnoreOrder(other: List<T>) =
    this.size == other.size && this.toSet() == other.toSet()

fun <T> Stack<T>.equalsIgnoreOrder(other: Stack<T>) =
    this.size == other.size && this.toSet() == other.toSet()

fun <T> Collection<T>.prepend(element: T): List<T> =
    ArrayList<T>(size + 1).apply {
        add(element)
        addAll(this@prepend)
    }
