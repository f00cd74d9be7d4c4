/*
 * Moshi-mapped payload of an add failure; productId defaults to null.
 */
package com.garbelio.services.saved.data

import com.squareup.moshi.Json

data class DataDTO (
    @Json(name = "productId") var productId: String? = null
)
