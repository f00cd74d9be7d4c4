package com.garbelio.domain.repository.error

/**
 * A more customizable error object to use with error reporting.
 *
 * Things like a Retrofit API Error or an HTTP error do not share the same properties, so this
 * one acts as a bridge between all of them, so long as a [code] and a [type] (ex "API Error"
 * or "HTTP Error") are specified.
 */
class ReportableError constructor(
    val code: String,
    val type: String,
    val context: Map<String, String>
)
