/*
 * Contract for the added-to-basket sheet's ViewModel. It pairs read-only data, namely the
 * configuration and the recommendations LiveData, with the interactions for sheet visibility,
 * navigation and analytics tracking.
 */
package com.garbelio.product.viewmodel

import androidx.lifecycle.LiveData
import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.domain.model.configuration.AddOnSalesConfiguration
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import kotlinx.coroutines.flow.StateFlow

interface IAddedToBasketViewModel {

    // region Data
    val configuration: AddOnSalesConfiguration
    val addedToBasketData: LiveData<ProductRecommendations>
    // endregion

    // region Interactions
    fun bottomSheetVisibilityFlow(): StateFlow<Boolean>
    /**
     * Changes made here are expected to appear in bottomSheetVisibilityFlow; the implementation
     * routes both through one repository.
     */
    fun setBottomSheetVisible(sheetState: Boolean)
    fun navigateToBasket()
    fun navigateToProduct(product: ProductSummary)
    fun trackEvent(event: AnalyticsEvent)
    // endregion
}
