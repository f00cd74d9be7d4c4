/*
 * An account choice. A last login counts as present unless it is empty or is only a dash with
 * whitespace around it.
 */
package com.garbelio.domain.model.account

data class AccountOption(
    val number: String,
    val profile: String,
    val name: String,
    val brand: String,
    val lastLogin: String
) {
    fun containsLastLoginDate(): Boolean {
        return lastLogin.isNotEmpty() && lastLogin.trim() != "-"
    }
}
