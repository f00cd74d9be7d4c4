package com.garbelio.domain.repository.error

import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.platform.extension.isValidEmail
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.RequestDefaultsInterceptor

import okhttp3.Response

/**
 * Error reporter for failing login network calls. Use the [Builder] to fill out the fields
 * with relevant information about the network call.
 */
class LoginNetworkErrorReport(
    identifier: String,
    requestURL: String,
    requestHeaders: Map<String, List<String>>,
    requestCookies: String,
    context: Map<String, String>,
    error: ReportableError
) : NetworkErrorReport(identifier, requestURL, requestHeaders, requestCookies, context, error) {
    override fun report() {
        // The logged message is the identifier followed by the code, for example "Login 401".
        val loginError = Error("$identifier $code")

        logError(logTag(), loginError)
    }

    /**
     * Builder used to create a customizable instance of [LoginNetworkErrorReport].
     */
    class Builder: NetworkErrorReport.Builder() {
        /**
         * With no error set, a placeholder with code "0" and an empty type is used, so building
         * without an error still produces a report.
         */
        override fun build(): LoginNetworkErrorReport =
            LoginNetworkErrorReport(
                identifier,
                requestURL,
                requestHeaders,
                requestCookies,
                context,
                error ?: ReportableError("0", "", emptyMap())
            )
    }

    companion object {
        /**
         * Given a network and an API response from the OKHTTP and Retrofit layers, builds and reports the general
         * information regarding errors that occurred during a failed network request.
         */
        fun processLoginErrorReport(
            network: Response,
            apiResponse: IRemoteError?,
            credentials: SignInCredentials,
        ) {
            //Regardless of a successful HTTP code, if the API returns an error we still want to report it
            val reporter =
                if (apiResponse != null && apiResponse.hasError)
                    // API errors take priority: even on a 2xx response, a body that reports
                    // hasError is reported with its own code.
                    Builder().error(apiResponse)
                else if (!isSuccessCode(network.code))
                    // Reached only when there is no API error, so a non-2xx status is reported as
                    // an HTTP error.
                    Builder().error(network)
                else null
            // A successful status with no API error reports nothing.
            if (reporter != null) {
                reporter.identifier("Login")
                reporter.requestURL(network.request.url.toString())
                // Only headers listed as reportable are kept, so other request headers stay out of
                // the report.
                val headers = network.request.headers.toMultimap()
                    .filter { RequestDefaultsInterceptor.REPORTABLE_HEADERS.contains(it.key) }
                reporter.requestHeaders(headers)
                reporter.requestCookies((network.request.headers.toMultimap()["Cookie"].toString()))
                // The verification method comes from the identification's format: a valid email
                // gives "Email", and anything else is treated as an account number.
                reporter.context(
                    mapOf(
                        "verificationMethod" to if (credentials.identification.isValidEmail()) {
                            "Email"
                        } else {
                            "Account number"
                        }
                    )
                )

                reporter.build().report()
            }
        }
    }
}
