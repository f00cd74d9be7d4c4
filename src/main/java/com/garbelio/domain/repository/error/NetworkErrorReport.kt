package com.garbelio.domain.repository.error

import com.garbelio.data.internalconfig.IRemoteError

import okhttp3.Response

/**
 * Customizable error reporter for any networking calls failing. Use the
 * [Builder] to fill out the fields with relevant information about the network call.
 * Keep track of the remote calls for easier problem troubleshooting.
 */
abstract class NetworkErrorReport constructor(
    val identifier: String,
    private val requestURL: String,
    private val requestHeaders: Map<String, List<String>>,
    val requestCookies: String,
    val context: Map<String, String>,
    val error: ReportableError
) {

    /**
     * Each subclass decides how these fields are reported and which of them are included.
     */
    abstract fun report()

    /**
     * Copies the error's code so subclasses can use it without going through error.
     */
    val code = error.code


    /** Parameters describing this report */
    protected val parameters: Map<String, String>
        get() = mapOf(
            "identifier" to identifier,
            "url" to requestURL,
            "headers" to requestHeaders.toString(),
            "context" to context.toString(),
            error.type to error.context.toString()
        )

    /**
     * Builder used to create a customizable instance of [NetworkErrorReport].
     */
    abstract class Builder {
        // Stays null until error() is called, and each subclass's build decides what to use if it
        // is never set.
        protected var error: ReportableError? = null
        // The other fields default to empty values, so any setter that is not called leaves an
        // empty string or map in the report.
        protected var identifier: String = ""
        protected var requestURL: String = ""
        protected var requestHeaders: Map<String, List<String>> = emptyMap()
        protected var requestCookies: String = ""
        protected var context: Map<String, String> = emptyMap()

        // Setters return the base Builder type, so a chained call ending in build() yields a
        // NetworkErrorReport.
        abstract fun build(): NetworkErrorReport

        /** Set the error that prompted this report */
        fun error(error: IRemoteError): Builder = also {
            // Calling error() again replaces the earlier error, so the last call wins.
            this.error = error.toReportableError()
        }

        /** Set the error that prompted this report */
        fun error(error: Response): Builder = also {
            this.error = error.toReportableError()
        }

        /** Set additional context for this report */
        fun context(context: Map<String, String>): Builder = also {
            this.context = context
        }

        /** Set identifier of which service call failed */
        fun identifier(identifier: String): Builder = also {
            this.identifier = identifier
        }

        /** Set the request's cookies headers */
        fun requestCookies(requestCookies: String): Builder = also {
            this.requestCookies = requestCookies
        }

        /** Set the request's headers */
        fun requestHeaders(requestHeaders: Map<String, List<String>>): Builder = also {
            this.requestHeaders = requestHeaders
        }

        /** Set the request's destination URL */
        fun requestURL(requestURL: String): Builder = also {
            this.requestURL = requestURL
        }
    }
}
