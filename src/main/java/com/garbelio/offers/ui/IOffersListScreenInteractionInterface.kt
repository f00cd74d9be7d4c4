package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import kotlinx.coroutines.flow.StateFlow

interface IOffersListScreenInteractionInterface {
    val offersState: StateFlow<*>
    val loadingState: StateFlow<*>

    fun onOfferSelected(data: OfferContent)
}
