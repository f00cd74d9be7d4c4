/*
 * Maps each home layout section to a lowercase, space-separated text value, one constant per
 * section.
 */
package com.garbelio.domain.model.home.amplience.layout

enum class LayoutItem(val value: String) {
    STRIP_BANNER_1("strip banner 1"),
    STRIP_BANNER_2("strip banner 2"),
    ENHANCED_STRIP_BANNER_1("enhanced strip banner 1"),
    ENHANCED_STRIP_BANNER_2("enhanced strip banner 2"),
    HERO_CAROUSEL("hero carousel"),
    TOP_PICKS("top picks"),
    OFFERS("offers"),
    DEPARTMENTS("departments"),
    RECENTLY_VIEWED("recently viewed"),
    FEATURED_PRODUCTS("featured products"),
    /**
     * The text value here is "continue browsing", which differs from the constant's name.
     */
    CONTINUED_BROWSING("continue browsing"),
    CALENDAR("calendar"),
    CRITEO_BANNER("criteo banner")
}
