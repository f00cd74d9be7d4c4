/*
 * Returns the valid exclusive offers followed by the valid account offers; loyalty offers are left
 * out.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.isValid
import com.garbelio.platform.utils.datetime.ISystemDateTime
import javax.inject.Inject

/** The exclusive and account offers of the signed-in profile that have not expired. */
class GetOffersUseCase @Inject constructor(
    private val repository: IOffersRepository,
    private val systemDateTime: ISystemDateTime
) {
    suspend operator fun invoke(forceRefresh: Boolean = false): List<OfferContent> {
        // Missing content gives an empty list, so callers can't tell a failed load from having no
        // offers at all.
        val content = repository.getOffersContent(forceRefresh) ?: return emptyList()
        val now = systemDateTime.now()
        return (content.exclusiveOffers.offers + content.accountOffers.offers).filter { it.isValid(now) }
    }
}
