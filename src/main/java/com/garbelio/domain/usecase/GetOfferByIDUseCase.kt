/*
 * Finds one offer by id among exclusive, account and loyalty offers; null when content is missing
 * or no valid offer matches.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.isValid
import com.garbelio.platform.utils.datetime.ISystemDateTime
import javax.inject.Inject

/** The valid offer with the given id (from a promotion link), among all the profile's offers. */
class GetOfferByIDUseCase @Inject constructor(
    private val repository: IOffersRepository,
    private val systemDateTime: ISystemDateTime
) {
    suspend operator fun invoke(offerId: String): OfferContent? {
        val content = repository.getOffersContent() ?: return null
        val offers = content.exclusiveOffers.offers + content.accountOffers.offers +
            content.loyaltyOffers.loyalties.map { it.offer }
        // find returns the first match in list order, so an exclusive offer beats an account or
        // loyalty offer with the same id.
        return offers.find { it.detail.id == offerId && it.isValid(systemDateTime.now()) }
    }
}
