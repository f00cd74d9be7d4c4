/*
 * Contract through which an offers list screen reads offer and loading state flows and reports a
 * selected offer.
 */
package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.usecase.OffersTypeModel
import kotlinx.coroutines.flow.StateFlow

interface IOffersListScreenInteractionInterface {
    val offersState: StateFlow<OffersTypeModel>
    val loadingState: StateFlow<List<OfferContent>>

    fun onOfferSelected(data: OfferContent)
}
