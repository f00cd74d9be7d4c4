/*
 * Moshi-mapped slide carrying nested meta and image objects plus optional text, tracking and link
 * fields.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class SlidesDTO(
    @Json(name = "_meta") var meta: MetaDTO? = MetaDTO(),
    @Json(name = "image") var image: ImageDTO? = ImageDTO(),
    @Json(name = "headline") var headline: String? = null,
    @Json(name = "actionUrl") var actionUrl: String? = null,
    @Json(name = "subheadline") var subheadline: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "trackingTag") var trackingTag: String? = null,
    @Json(name = "terms") var terms: String? = null
)
