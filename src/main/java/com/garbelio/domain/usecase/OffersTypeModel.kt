package com.garbelio.domain.usecase

import com.garbelio.domain.model.offers.OfferContent

/** Which offers a signed-in profile holds: drives the offers banner and the offers list. */
sealed class OffersTypeModel {
    object None : OffersTypeModel()
    object Combination : OffersTypeModel()
    object MultiplePromotion : OffersTypeModel()
    data class CliOnly(val content: OfferContent) : OffersTypeModel()
    data class SinglePromotion(val content: OfferContent) : OffersTypeModel()
}
