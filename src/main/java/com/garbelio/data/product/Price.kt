/*
 * Moshi fills the price amounts, currency and from-flags from JSON; absent keys stay null.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class Price(
    @Json(name = "current")
    var current: Double? = null,
    @Json(name = "previous")
    var previous: Double? = null,
    @Json(name = "currencyCode")
    var currencyCode: String? = null,
    @Json(name = "currentFrom")
    var currentFrom: Boolean? = null,
    @Json(name = "previousFrom")
    var previousFrom: Boolean? = null,
    @Json(name = "saving")
    var saved: Double? = null
)
