/*
 * Implementation of IAddedToBasketViewModel that returns fixed, hard-coded data and ignores every
 * action. The sheet is always reported as visible, and the configuration has the experiment
 * switched on. Tracking and both navigation calls do nothing.
 */
package com.garbelio.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.domain.model.configuration.AddOnSalesConfiguration
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.product.viewmodel.IAddedToBasketViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewAddedToBasketViewModel : IAddedToBasketViewModel {
    /**
     * A new flow is built on each call and setBottomSheetVisible is empty, so callers always see
     * true.
     */
    override fun bottomSheetVisibilityFlow(): StateFlow<Boolean> = MutableStateFlow(true)
    override fun setBottomSheetVisible(sheetState: Boolean) {}
    /**
     * The getter builds a new LiveData on every access, holding a single product with a title,
     * brand, description and price.
     */
    override val addedToBasketData: LiveData<ProductRecommendations>
        get() = MutableLiveData(
            ProductRecommendations(
                title = "This is a title",
                products = listOf(
                    ProductSummary(
                        id = "12345",
                        clickUrl = "",
                        brand = "Brand Name",
                        description = "This is a description of the current product",
                        oldPrice = OldPrice(0f, 0f, 150f, 0f),
                        imageUrl = "",
                        linkUrl = ""
                    )
                )
            )
        )
    /**
     * With isOn set to true, the analytics closure also sends its product-visible event for this
     * configuration.
     */
    override val configuration: AddOnSalesConfiguration
        get() = AddOnSalesConfiguration(
            experimentationId = "add_on_sales",
            isOn = true
        )

    override fun trackEvent(event: AnalyticsEvent) {
        //intentionally left empty
    }

    override fun navigateToBasket() {}
    override fun navigateToProduct(product: ProductSummary) {}
}
