/*
 * Appends to a list, dropping its oldest element when it is exactly at the limit.
 */
package com.garbelio.domain.utils

import java.util.ArrayList

fun<T> ArrayList<T>.addAndLimit(value: T, limiter: Int) {
    if (this.size == limiter) { this.removeAt(0) }
    this.add(value)
    this.trimToSize()
}
