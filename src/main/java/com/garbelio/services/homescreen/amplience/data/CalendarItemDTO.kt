/*
 * Maps one calendar item's JSON onto mutable, nullable properties through Moshi @Json key names,
 * so renaming a Kotlin property leaves the JSON key unchanged. Nested meta, image and button
 * objects default to fresh empty instances, and every string defaults to null.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class CalendarItemDTO(
    @Json(name = "_meta")
    var meta: MetaDTO? = MetaDTO(),

    @Json(name = "startDate")
    var startDate: String? = null,

    @Json(name = "endDate")
    var endDate: String? = null,

    @Json(name = "screenTitle")
    var screenTitle: String? = null,

    @Json(name = "type")
    var type: String? = null,

    @Json(name = "largeImage")
    var largeImage: ImageDTO? = ImageDTO(),

    @Json(name = "largeImageAltText")
    var largeImageAltText: String? = null,

    @Json(name = "thumbnailImage")
    var thumbnailImage: ImageDTO? = ImageDTO(),

    @Json(name = "thumbnailImageAltText")
    var thumbnailImageAltText: String? = null,

    @Json(name = "thumbnailImageEnded")
    var thumbnailImageEnded: ImageDTO? = ImageDTO(),

    @Json(name = "headline")
    var headline: String? = null,

    @Json(name = "body")
    var body: String? = null,

    @Json(name = "primaryButton")
    var primaryButton: AmplienceButtonDTO? = AmplienceButtonDTO(),

    @Json(name = "secondaryButton")
    var secondaryButton: AmplienceButtonDTO? = AmplienceButtonDTO(),

    @Json(name = "code")
    var code: String? = null,

    @Json(name = "termsAndConditions")
    var termsAndConditions: String? = null
)
