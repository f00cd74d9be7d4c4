/*
 * Holds a banner's app URL string, which defaults to an empty string.
 */
package com.garbelio.services.recomendations.data

data class CriteoBannerUrl(
    val app: String = ""
)
