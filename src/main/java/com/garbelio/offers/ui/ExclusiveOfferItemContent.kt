/*
 * Produces the lazy list item lambda for exclusive offers, passing each EXCLUSIVE entry to
 * ExclusiveOfferListItem with the interaction as its view model.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType

/** Per-item row that only shows exclusive offers. */
internal fun exclusiveOfferItemContent(
    offers: List<OfferContent>,
    interaction: IOffersListScreenInteractionInterface,
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->
        val offer = offers[index]
        if (offer.type == OfferType.EXCLUSIVE) {
            // Entries of any other type render nothing but still take an index.
            ExclusiveOfferListItem(offer = offer, viewModel = interaction)
        }
    }
