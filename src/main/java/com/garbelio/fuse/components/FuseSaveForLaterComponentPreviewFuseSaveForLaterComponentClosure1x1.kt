package com.garbelio.fuse.components

import com.garbelio.domain.model.product.ProductCardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FuseSaveForLaterComponentPreviewFuseSaveForLaterComponentClosure1x1 internal constructor() : SaveIconInteractionInterface {
    override val isSaveForLaterEnabled: Boolean
        get() = true

    override fun saveProduct(productCardData: ProductCardData) { /* No-op */ }

    override val saveStateFlow: StateFlow<Map<String, Boolean>>
        get() = MutableStateFlow(mapOf("1" to true))

}
