package com.garbelio.fuse.components

import com.garbelio.domain.model.product.ProductCardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FuseSaveForLaterComponentPreviewSavedFuseSaveForLaterComponentClosure1x1 internal constructor() : SaveIconInteractionInterface {
    override val isSaveForLaterEnabled: Boolean = true
    override fun saveProduct(productCardData: ProductCardData) { /* no-op */ }
    override val saveStateFlow: StateFlow<Map<String, Boolean>>
        get() = MutableStateFlow(emptyMap())
}
