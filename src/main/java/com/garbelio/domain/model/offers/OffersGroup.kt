/*
 * Groups offers under a display label with an optional summary.
 */
package com.garbelio.domain.model.offers

data class OffersGroup(
    val label: String,
    val summary: String?,
    val offers: List<OfferContent>
)
