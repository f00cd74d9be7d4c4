/*
 * Exposes an error's code, message, title, image and button label; hasError is true for any
 * non-empty code, including the server codes listed below.
 */
package com.garbelio.data.internalconfig

interface IRemoteError {

    val errorCode: String
    val errorMessage: String
    val errorTitle: String
    val errorImage: String
    val errorButtonLabel: String

    val hasError: Boolean
        get() = errorCode.isNotEmpty()

    companion object {
        const val SERVER_ERROR_CODE = "500"
        const val SERVER_ERROR_SESSION_TIMEOUT = "SD205"
        const val SERVER_ERROR_SORRY_PAGE = "SD999"
        const val SERVER_ERROR_UPSTREAM = "SD850"
    }
}
