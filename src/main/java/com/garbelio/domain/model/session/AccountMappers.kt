/*
 * Converts an AccountOptionDTO into the domain AccountOption, passing its five fields positionally
 * in the constructor's order.
 */
package com.garbelio.domain.model.session

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.services.authentication.model.AccountOptionDTO

fun AccountOptionDTO.mapToEntity(): AccountOption = AccountOption(
    accountNo,
    userProfileId,
    userFirstName,
    brand,
    lastSignedIn
)
