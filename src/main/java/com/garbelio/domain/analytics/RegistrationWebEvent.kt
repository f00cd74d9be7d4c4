/*
 * Carries registration details for web analytics; every field defaults to an empty string.
 */
package com.garbelio.domain.analytics

data class RegistrationWebEvent(
    val email: String = "",
    val customerType: String = "",
    val accountType: String = "",
)
