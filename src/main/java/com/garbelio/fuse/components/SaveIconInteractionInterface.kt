package com.garbelio.fuse.components

import com.garbelio.domain.model.product.ProductCardData
import kotlinx.coroutines.flow.StateFlow

interface SaveIconInteractionInterface {
    val saveStateFlow: StateFlow<Map<ProductCardData,ProductSavedState>>
    val isSaveForLaterEnabled: Boolean
    fun saveProduct(productCardData: ProductCardData)
}
