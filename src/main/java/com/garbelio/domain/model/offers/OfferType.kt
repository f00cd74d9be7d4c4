package com.garbelio.domain.model.offers

/**
 * The type of offer.
 */
enum class OfferType {
    /**
     * Each value pairs with one OffersContent group, e.g. exclusiveOffers.
     */
    EXCLUSIVE,
    LOYALTY,
    ACCOUNT;
}
