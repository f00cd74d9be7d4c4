/*
 * Holds a carousel's metadata and its slides, which default to an empty list.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class HeroCarouselDTO(
    @Json(name = "_meta") var meta: MetaDTO? = MetaDTO(),
    @Json(name = "slides") var slides: List<SlidesDTO> = emptyList()
)
