/*
 * Carries a strip banner's text, link, tracking tag, background colour and two images, mapped from
 * JSON keys by Moshi's @Json names.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class EnhancedStripBannerDTO(
    @Json(name = "_meta") var meta: MetaDTO? = MetaDTO(),
    @Json(name = "headline") var headline: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "actionUrl") var actionUrl: String? = null,
    @Json(name = "trackingTag") var trackingTag: String? = null,
    @Json(name = "backgroundColour") var backgroundColour: String? = null,
    @Json(name = "leftImage") var imageLeft: ImageDTO? = ImageDTO(),
    @Json(name = "rightImage") var imageRight: ImageDTO? = ImageDTO()
)
