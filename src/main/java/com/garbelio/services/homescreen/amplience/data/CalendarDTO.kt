package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

//region Data Transfer Object

data class CalendarDTO(

    @Json(name = "_meta")
    var meta: MetaDTO? = MetaDTO(),

    @Json(name = "startDateTime")
    var startDate: String? = null,

    @Json(name = "endDateTime")
    var endDate: String? = null,

    @Json(name = "screenTitle")
    var screenTitle: String? = null,

    @Json(name = "image")
    var image: ImageDTO? = ImageDTO(),

    @Json(name = "imageAltText")
    var imageAltText: String? = null,

    @Json(name = "upcomingThumbnailImage")
    var upcomingThumbnailImage: ImageDTO? = ImageDTO(),

    @Json(name = "upcomingLargeImage")
    var upcomingLargeImage: ImageDTO? = ImageDTO(),

    @Json(name = "upcomingLargeText")
    var upcomingLargeText: String? = null,

    @Json(name = "tapToRevealText")
    var tapToRevealText: String? = null,

    @Json(name = "revealThumbnailGif")
    var revealThumbnailGif: ImageDTO? = ImageDTO(),

    @Json(name = "revealLargeGif")
    var revealLargeGif: ImageDTO? = ImageDTO(),

    @Json(name = "headline")
    var headline: String? = null,

    @Json(name = "body")
    var body: String? = null,

    @Json(name = "secondaryTitle")
    var secondaryTitle: String? = null,

    @Json(name = "calendarItems")
    var calendarItems: List<CalendarItemDTO>? = listOf(),

    @Json(name = "expiredEndedText")
    var expiredEndedText: String? = null,

    @Json(name = "expiredMissedText")
    var expiredMissedText: String? = null,

    @Json(name = "headlineTwo")
    var headlineTwo: String? = null,

    @Json(name = "termsAndConditions")
    var termsAndConditions: String? = null,

    @Json(name = "entryPoint")
    var entryPoint: EnhancedStripBannerDTO? = EnhancedStripBannerDTO()
)

//endregion Data Transfer Object
