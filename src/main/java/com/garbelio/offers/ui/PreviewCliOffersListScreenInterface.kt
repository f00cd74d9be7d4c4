/*
 * Supplies preview data for the offers list screen in its CLI-only state, holding a single
 * account-type offer. Each getter builds a new MutableStateFlow on every read, so values never
 * change and nothing is shared between reads.
 */
package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.usecase.OffersTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewCliOffersListScreenInterface : IOffersListScreenInteractionInterface {
    /**
     * The wrapped offer has only details and type set; the two positional nulls are passed as
     * given.
     */
    override val offersState: StateFlow<OffersTypeModel>
        get() = MutableStateFlow(
            OffersTypeModel.CliOnly(
                OfferContent(
                    null,
                    detail = OfferContent.Details(),
                    null,
                    type = OfferType.ACCOUNT
                )
            )
        )
    /**
     * A single sample offer of ACCOUNT type is listed, matching the type in the offers state.
     */
    override val loadingState: StateFlow<List<OfferContent>>
        get() = MutableStateFlow(
            listOf(
                sampleOfferExpiring2024(
                    OfferType.ACCOUNT
                )
            )
        )

    /**
     * Left empty, so tapping an offer in the preview has no effect.
     */
    override fun onOfferSelected(data: OfferContent) {

    }
}
