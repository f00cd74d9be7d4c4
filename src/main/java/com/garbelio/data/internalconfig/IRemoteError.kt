package com.garbelio.data.internalconfig

interface IRemoteError {

    fun getErrorCode(): String
    fun getErrorMessage(): String
    fun getErrorTitle(): String
    fun getErrorImage(): String
    fun getErrorButtonLabel(): String

    val hasError: Boolean
        get() = getErrorCode().isNotEmpty()

    companion object {
        const val SERVER_ERROR_CODE = "500"
        const val SERVER_ERROR_SESSION_TIMEOUT = "SD205"
        const val SERVER_ERROR_SORRY_PAGE = "SD999"
        const val SERVER_ERROR_UPSTREAM = "SD850"
    }
}
