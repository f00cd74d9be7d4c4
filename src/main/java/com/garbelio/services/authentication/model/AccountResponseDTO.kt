/*
 * Shared body of every authentication response, carrying account, token and name data plus the
 * five mutable error fields required by IRemoteError.
 */
package com.garbelio.services.authentication.model

import com.garbelio.data.internalconfig.IRemoteError

data class AccountResponseDTO
constructor(
    val accountType: String = "",
    val users: List<AccountOptionDTO>? = null,
    val redirectPage: String = "",
    val currentBasketCount: Int? = null,
    val access_token: String = "",
    val refresh_token: String = "",
    var userFirstName: String = "",
    var userLastName: String = "",
    var userProfileId: String = ""
) : IRemoteError {
    // Declared in the class body, so the data-class equals, hashCode, copy and toString ignore all
    // error fields.
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
