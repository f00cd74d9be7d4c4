/*
 * Pairs a failure code with its message; both default to empty strings.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class FailReasonDTO(
    @Json(name = "code") val code: String = "",
    @Json(name = "message") val message: String = ""
)
