/*
 * Contract for a view model that publishes product recommendations through observable LiveData.
 */
package com.garbelio.domain.model.bottomsheet

import androidx.lifecycle.LiveData
import com.garbelio.domain.model.recommendations.ProductRecommendations

interface IBottomSheetViewModel {
    val addedToBasketData: LiveData<ProductRecommendations>
}
