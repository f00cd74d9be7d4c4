/*
 * Classifies the currently valid exclusive and account offers; loyalty offers play no part.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.isValid
import com.garbelio.platform.utils.datetime.ISystemDateTime
import javax.inject.Inject

/** Sorts the valid offers into an [OffersTypeModel]; null when the offers can't be loaded. */
class GetOffersTypeUseCase @Inject constructor(
    private val offersRepository: IOffersRepository,
    private val systemDateTime: ISystemDateTime
) {
    suspend operator fun invoke(forceRefresh: Boolean = false): OffersTypeModel? {
        val content = offersRepository.getOffersContent(forceRefresh) ?: return null
        // One instant for every validity check, so all offers are judged at the same time.
        val now = systemDateTime.now()
        val exclusive = content.exclusiveOffers.offers.filter { it.isValid(now) }
        val account = content.accountOffers.offers.filter { it.isValid(now) }
        // Account offers decide first. Valid account and exclusive offers give Combination, and
        // account offers alone give CliOnly with the first, so two account offers and no exclusive
        // ones give CliOnly(first). Exclusive offers alone give SinglePromotion for one and
        // MultiplePromotion for more.
        return when {
            account.isNotEmpty() && exclusive.isNotEmpty() -> OffersTypeModel.Combination
            account.isNotEmpty() -> OffersTypeModel.CliOnly(account.first())
            exclusive.size == 1 -> OffersTypeModel.SinglePromotion(exclusive.first())
            exclusive.size > 1 -> OffersTypeModel.MultiplePromotion
            else -> OffersTypeModel.None
        }
    }
}
