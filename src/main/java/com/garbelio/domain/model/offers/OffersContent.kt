package com.garbelio.domain.model.offers

/**
 * Represents a collection of offers
 */
data class OffersContent(
    val exclusiveOffers: OffersGroup,
    val loyaltyOffers: LoyaltyGroup,
    val accountOffers: OffersGroup,
    val prompt: Prompt? = null,
    val configuration: Configuration
)
