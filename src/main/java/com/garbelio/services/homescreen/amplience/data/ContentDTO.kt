/*
 * Holds parsed page content; meta and bannerContent default to newly built objects rather than
 * null, and layoutOrder defaults to an empty list.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class ContentDTO (
    @Json(name = "_meta")
    var meta: MetaDTO? = MetaDTO(),

    @Json(name = "bannerContent")
    var bannerContent: BannerContentDTO? = BannerContentDTO(),

    @Json(name = "layoutOrder")
    var layoutOrder: List<String> = emptyList(),

    @Json(name = "footer")
    var footer: String? = null
)
