/*
 * Moshi-mapped button whose button and cta fields are nullable and default to null.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class AmplienceButtonDTO(
    @Json(name = "button")
    var button: String? = null,
    @Json(name = "cta")
    var cta: String? = null
)
