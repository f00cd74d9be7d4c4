/*
 * Holds enhanced strip banner content; with no arguments it gets an empty header and link and a
 * BRAND_LIGHT background.
 */
package com.garbelio.domain.model.home.amplience.stripbanner

data class EnhancedStripBannerData(
    val header: String = "",
    val description: String? = null,
    val navUrl: String = "",
    val trackingTag: String? = null,
    val backgroundColour: EnhancedStripBannerColour = EnhancedStripBannerColour.BRAND_LIGHT,
    val imageLeft: String? = "",
    val imageRight: String? = "",
)
