/*
 * Reports whether a regex matches anywhere in a character sequence, not necessarily all of it.
 */
package com.garbelio.domain.utils

import kotlin.text.Regex

fun CharSequence.containsRegex(regex: Regex): Boolean{
    return regex.containsMatchIn(this)
}
