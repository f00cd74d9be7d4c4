/*
 * Wraps a banner's mobile background image string, empty by default.
 */
package com.garbelio.services.recomendations.data

data class CriteoBannerBGImage(
    val mobile: String = ""
)
