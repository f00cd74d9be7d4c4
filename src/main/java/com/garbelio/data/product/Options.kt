/*
 * Moshi maps the JSON keys aggregation and field here; missing keys stay null.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class Options(
    @Json(name = "aggregation")
    var aggregation: String? = null,
    @Json(name = "field")
    var field: String? = null
)
