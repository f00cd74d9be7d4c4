@file:JvmName("NetworkErrorReportKt")

package com.garbelio.domain.repository.error

import com.garbelio.data.internalconfig.IRemoteError

import okhttp3.Response

/**
 * Generate a [ReportableError] given a [IRemoteError]
 */
fun IRemoteError.toReportableError(): ReportableError {
    var errorContext = mutableMapOf(
        "errorCode" to errorCode,
        "businessErrorCode" to errorCode
    )

    // reason is added only when a message exists.
    if (errorMessage.isNotEmpty()) {
        errorContext["reason"] = errorMessage
    }
    return ReportableError(
        code = errorCode,
        type = "API Error",
        context = errorContext.toMap()
    )
}

/**
 * Generate a [ReportableError] given a [Response]
 */
fun Response.toReportableError(): ReportableError {
    var errorContext = mutableMapOf(
        "errorCode" to code.toString()
    )

    if (message.isNotEmpty()) {
        errorContext["reason"] = message
    }
    return ReportableError(
        code = code.toString(),
        type = "HTTP Error",
        context = errorContext.toMap()
    )
}

/**
 * Returns true if [code] is in range for network success (2xx), false otherwise.
 */
fun isSuccessCode(code: Int?): Boolean {
    // A missing code counts as a failure.
    if(code == null)
        return false
    // Integer division keeps the hundreds digit, so 204 / 100 = 2 is a success and 301 / 100 = 3
    // is not.
    return code / 100 == 2
}
