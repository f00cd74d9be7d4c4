/*
 * Groups a banner's background image and URL, each defaulting to an empty instance.
 */
package com.garbelio.services.recomendations.data

data class CriteoBannerData(
    val bgImage: CriteoBannerBGImage = CriteoBannerBGImage(),
    val url: CriteoBannerUrl = CriteoBannerUrl()
)
