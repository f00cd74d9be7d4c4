/*
 * Holds one account choice, as listed in AccountResponseDTO.users; every field defaults to an
 * empty string.
 */
package com.garbelio.services.authentication.model

class AccountOptionDTO(
    val accountNo: String = "",
    val userProfileId: String = "",
    val userFirstName: String = "",
    val brand: String = "",
    val lastSignedIn: String = ""
)
