/*
 * Holds the basket count, which defaults to zero, alongside remote error fields that all start as
 * empty strings.
 */
package com.garbelio.services.basket.model

import com.garbelio.data.internalconfig.IRemoteError

class BasketCountResponseDTO(
    val count: Int = 0
) : IRemoteError {
    override var errorCode: String = ""
    override var errorMessage: String = ""
    override var errorTitle: String = ""
    override var errorImage: String = ""
    override var errorButtonLabel: String = ""
}
