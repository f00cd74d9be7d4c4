/*
 * Holds one hero carousel card's content; only screenPosition is mutable, so it can be set after
 * construction.
 */
package com.garbelio.domain.model.home.amplience.herocarousel

data class HeroCardItem(
    val image: String = "",
    val headline: String = "",
    val subHeadline: String? = null,
    val description: String? = null,
    val navUrl: String? = null,
    val trackingTag: String? = null,
    val termsAndConditions: String? = null,
    var screenPosition: String = ""
)
