package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent

/** Click handler that reports the selected account offer. */
internal fun accountBannerClick(
    interaction: IOffersListScreenInteractionInterface,
    content: OfferContent,
): () -> Unit =
    { interaction.onOfferSelected(content) }
