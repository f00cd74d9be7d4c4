/*
 * Strip banner content; defaults give a black banner with blank header and link, and no body, icon
 * or border.
 */
package com.garbelio.domain.model.home.amplience.stripbanner

data class StripBannerData(
    val header : String = "",
    val body : String? = null,
    val icon: String? = null,
    val background: StripBannerColour = StripBannerColour.BLACK,
    val border: StripBannerColour? = null,
    val navUrl: String = ""
)
