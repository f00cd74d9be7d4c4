package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent

/** Maps an index of the exclusive offers to the value [contentType] gives for that offer. */
class OffersListScreenOffersListScreenInvokeInlinedItemsDefaultClosure1x1x4x1x2 protected constructor() : (Int) -> Any? {
    /**
     * Both fields must be assigned before the first invoke, or the lateinit access throws.
     */
    internal lateinit var offers: List<OfferContent>
    internal lateinit var contentType: (Any?) -> Any?

    override fun invoke(index: Int): Any? = contentType(offers[index])
}
