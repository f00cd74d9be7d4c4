/*
 * Maps a JSON price object with Moshi into two optional float amounts and a currency code.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

/**
 * All three fields default to null.
 */
data class PriceDTO(
    @Json(name = "priceFrom")  var priceFrom: Float? = null,
    @Json(name = "originalPriceFrom")  var originalPriceFrom: Float? = null,
    @Json(name = "currencyCode")  var currencyCode: String? = null
)
