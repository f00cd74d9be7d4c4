/*
 * Contract for the bottom sheet state. Both flows are exposed as MutableStateFlow, so holders can
 * write them directly, while getShowBottomSheetFlow offers the same visibility flow read-only.
 */
package com.garbelio.domain.repository.modal

import com.garbelio.domain.model.recommendations.ProductRecommendations
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface IAddToBasketBottomSheetRepository {
    val showBottomSheetFlow: MutableStateFlow<Boolean>
    val addedToBasketDataFlow: MutableStateFlow<ProductRecommendations>
    fun setAddedToBasketData(data: ProductRecommendations)
    fun setShowBottomSheetFlow(showSheet: Boolean)
    fun getShowBottomSheetFlow(): StateFlow<Boolean>

}
