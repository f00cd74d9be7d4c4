/*
 * Moshi binds the JSON title and description; either may be absent, leaving null.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class PageInfo(
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null
)
