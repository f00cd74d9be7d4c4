/*
 * Lists the two colour choices for a strip banner.
 */
package com.garbelio.domain.model.home.amplience.stripbanner

enum class StripBannerColour {
    BLACK,
    BRAND
}
