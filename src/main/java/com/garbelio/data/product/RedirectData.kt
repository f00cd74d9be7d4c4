/*
 * Moshi-mapped holder for one nullable url string from JSON.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class RedirectData(
    @Json(name = "url")
    var url: String? = null
)
