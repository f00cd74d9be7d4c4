/*
 * Reads camelCase keys displayName and imageSrc, unlike SelectedCategory's display_name.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class SwatchSource(
    @Json(name = "displayName")
    var displayName: String? = null,
    @Json(name = "imageSrc")
    var imageSrc: String? = null
)
