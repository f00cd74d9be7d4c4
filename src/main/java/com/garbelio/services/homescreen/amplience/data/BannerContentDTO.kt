/*
 * Maps a JSON object onto banner, carousel and calendar fields through Moshi's @Json annotations,
 * one nullable property per key.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a key missing from the JSON stays null; the JSON key
 * calendar fills calendarContent.
 */
data class BannerContentDTO(
    @Json(name = "_meta") var meta: MetaDTO? = null,
    @Json(name = "stripBanner1") var stripBanner1: StripBannerDTO? = null,
    @Json(name = "stripBanner2") var stripBanner2: StripBannerDTO? = null,
    @Json(name = "enhancedStripBanner1") var enhancedStripBanner1: EnhancedStripBannerDTO? = null,
    @Json(name = "enhancedStripBanner2") var enhancedStripBanner2: EnhancedStripBannerDTO? = null,
    @Json(name = "heroCarousel") var heroCarousel: HeroCarouselDTO? = null,
    @Json(name = "calendar") var calendarContent: CalendarDTO? = null
)
