/*
 * Holds an offers service response as an optional data payload plus a list of errors, and reports
 * the first error through the IRemoteError properties, giving empty strings when there is no
 * error.
 */
package com.garbelio.services.offers.model

import com.garbelio.data.internalconfig.IRemoteError

data class OffersServiceDTO(
    val data: Data? = null,
    val errors: List<Error> = emptyList()
): IRemoteError {
    override val errorTitle: String get() = ""
    /**
     * Only the first entry of errors feeds errorCode and errorMessage, so any later errors are not
     * reported here.
     */
    override val errorCode: String get() = errors.firstOrNull()?.code ?: ""
    override val errorMessage: String get() = errors.firstOrNull()?.detail ?: ""
    override val errorImage: String = ""
    override val errorButtonLabel: String = ""

    data class Data(
        val offers: OffersDTO? = null,
        val loyalties: LoyaltiesDTO? = null,
        val accountOffers: OffersDTO? = null,
        val mainPrompt: PromptDTO? = null,
        val configuration: ConfigurationDTO? = null
    )

    data class Error(
        val code: String = "",
        val detail: String = ""
    )
}
