/*
 * Moshi-mapped content for a strip banner, read from JSON keys matching the property names: meta
 * and icon default to empty objects, the colours, texts, action URL and tracking tag default to
 * null, and every property stays mutable and nullable.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class StripBannerDTO(
    @Json(name = "_meta") var meta: MetaDTO? = MetaDTO(),
    @Json(name = "icon") var icon: ImageDTO? = ImageDTO(),
    @Json(name = "backgroundColour") var backgroundColour: String? = null,
    @Json(name = "borderColour") var borderColour: String? = null,
    @Json(name = "headline") var headline: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "actionUrl") var actionUrl: String? = null,
    @Json(name = "trackingTag") var trackingTag: String? = null,
)
