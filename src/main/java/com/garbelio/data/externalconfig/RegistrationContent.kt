/*
 * Holds registration bullet points and find-out-more text, each defaulting to empty when not
 * supplied.
 */
package com.garbelio.data.externalconfig

data class RegistrationContent(
    var bulletPoints: List<String> = emptyList(),
    val findOutMore: String = ""
)
