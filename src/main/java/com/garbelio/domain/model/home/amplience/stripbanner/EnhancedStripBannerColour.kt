/*
 * Lists the background colour choices for an enhanced strip banner.
 */
package com.garbelio.domain.model.home.amplience.stripbanner

enum class EnhancedStripBannerColour {
    BRAND_LIGHT,
    BRAND_MID,
    GREY_DARK,
    GREY_300
}
