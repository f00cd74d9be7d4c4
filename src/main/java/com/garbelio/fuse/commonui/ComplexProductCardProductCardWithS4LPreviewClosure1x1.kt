package com.garbelio.fuse.commonui

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.components.SaveIconInteractionInterface

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ComplexProductCardProductCardWithS4LPreviewClosure1x1 internal constructor() : SaveIconInteractionInterface {
    override val isSaveForLaterEnabled: Boolean
        get() = true

    override fun saveStateFlow(): StateFlow<Map<String, Any?>> = MutableStateFlow(mapOf())
    override fun saveProduct(productCardData: ProductCardData) {}
}
