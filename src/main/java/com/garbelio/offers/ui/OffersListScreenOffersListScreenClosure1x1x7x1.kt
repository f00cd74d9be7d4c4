/*
 * Fills a lazy list with one item per offer in state, drawn only for account offers.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.garbelio.domain.model.offers.OfferContent

/** List body for the account offers held in [state]. */
internal class OffersListScreenOffersListScreenClosure1x1x7x1(
    private val state: State<List<OfferContent>>,
    private val interaction: IOffersListScreenInteractionInterface,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A single read of the current list feeds count and both lambdas, which keeps indexes in
        // range.
        val offers = state.value
        // Items are keyed by position, and noContentType gives every item the same null content
        // type.
        lazyListScope.items(
            count = offers.size,
            key = null,
            contentType = accountItemAt(offers = offers, contentType = noContentType),
            itemContent = accountOfferItemContent(offers = offers, interaction = interaction),
        )
    }
}
