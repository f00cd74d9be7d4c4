/*
 * Moshi model holding suggestion and brand strings, with both lists empty by default.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class Autosuggest(
    @Json(name = "suggestions") var suggestions: List<String> = emptyList(),
    @Json(name = "brands") var brands: List<String> = emptyList()
)
