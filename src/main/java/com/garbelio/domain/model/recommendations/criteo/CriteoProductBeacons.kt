/*
 * Holds four product beacon strings, each of which defaults to empty.
 */
package com.garbelio.domain.model.recommendations.criteo

data class CriteoProductBeacons(
    val onLoadBeacon: String = "",
    val onViewBeacon: String = "",
    val onClickBeacon: String = "",
    val navigateBeacon: String = ""
)
