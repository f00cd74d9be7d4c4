/*
 * Returns a lookup that hands offers[index] to contentType; indexes outside the list throw.
 */
package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent

internal fun exclusiveItemAt(
    offers: List<OfferContent>,
    contentType: (Any?) -> Any?,
): (Int) -> Any? = { index ->
    contentType(offers[index])
}
