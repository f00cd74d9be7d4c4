/*
 * Keeps the shared state of the add-to-basket bottom sheet in two MutableStateFlows that the
 * setters overwrite and observers collect. One holds the recommendation data to display and the
 * other holds whether the sheet is shown.
 */
package com.garbelio.domain.repository.modal

import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class AddToBasketBottomSheetRepository : IAddToBasketBottomSheetRepository {
    companion object {
        /**
         * This is the starting data value: one product with blank fields, so the products list is
         * not empty before the first set.
         */
        val emptyProduct = ProductRecommendations(
            title = "",
            products = listOf(
                ProductSummary("", "", "", "", OldPrice(), "", "")
            ),
        )
    }

    override val addedToBasketDataFlow = MutableStateFlow(emptyProduct)
    override val showBottomSheetFlow = MutableStateFlow(false)

    override fun setAddedToBasketData(data: ProductRecommendations) {
        addedToBasketDataFlow.value = data
    }

    override fun setShowBottomSheetFlow(showSheet: Boolean) {
        // StateFlow ignores a value equal to the current one, so setting true twice in a row emits
        // only once.
        showBottomSheetFlow.value = showSheet
    }

    // Read-only view of the bottom sheet visibility flow
    override fun getShowBottomSheetFlow(): StateFlow<Boolean> = showBottomSheetFlow

}
