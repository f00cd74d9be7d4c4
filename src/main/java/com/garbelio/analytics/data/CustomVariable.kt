/*
 * Pairs a variable name with its string value, both optional at construction.
 */
package com.garbelio.analytics.data

data class CustomVariable(
    val name: String = "",
    val value: String = ""
)
