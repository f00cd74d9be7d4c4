/*
 * Declares one mutable slot for the currently selected offer, or null when none.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.OfferContent

interface ISelectedOffer {
    var currentOffer: OfferContent?
}
