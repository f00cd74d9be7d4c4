/*
 * Bundles the user's name, profile ID, token and account number, and recreating defaults to false.
 */
package com.garbelio.domain.model.account

class UserDetails (
    val firstName: String,
    val loggedInProfileID: String,
    val token: String,
    val accountNumber: String,
    val recreating: Boolean = false
)
