/*
 * Banner image, link and load, view and click beacons, each defaulting to empty.
 */
package com.garbelio.domain.model.recommendations.criteo

data class CriteoBannerContent(
    val onLoadBeacon: String = "",
    val onViewBeacon: String = "",
    val onClickBeacon: String = "",
    val image: String = "",
    val url: String = "",
)
