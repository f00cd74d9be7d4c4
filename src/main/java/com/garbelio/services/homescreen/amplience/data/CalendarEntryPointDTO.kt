/*
 * Maps a calendar entry point's JSON onto mutable, nullable properties through Moshi @Json key
 * names; nested meta and image default to fresh empty objects and text to null.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class CalendarEntryPointDTO(
    @Json(name = "_meta")
    var meta: MetaDTO? = MetaDTO(),
    @Json(name = "image")
    var image: ImageDTO? = ImageDTO(),
    @Json(name = "headline")
    var headline: String? = null,
    @Json(name = "subheadline")
    var subHeadline: String? = null,
    @Json(name = "description")
    var description: String? = null
)
