/*
 * Holds one category entry mapped through Moshi's @Json names; absent keys leave showCount false
 * and the other fields null.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class CategoryItemDTO (
    @Json(name = "showCount")
    var showCount: Boolean = false,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "count")
    var count: Int? = null,

    @Json(name = "url")
    var url: String? = null,

    @Json(name = "dimension")
    var dimension: String? = null
)
