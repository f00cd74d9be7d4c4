/*
 * Fixed SaveIconInteractionInterface for previews: save-for-later is enabled, clicks are ignored,
 * and the state flow holds one entry with key "1" set to true.
 */
package com.garbelio.fuse.components

import com.garbelio.domain.model.product.ProductCardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FuseSaveForLaterComponentPreviewFuseSaveForLaterComponentClosure1x1 internal constructor() : SaveIconInteractionInterface {
    override fun isSaveForLaterEnabled(): Boolean = true

    override fun onSaveIconClick(productCardData: ProductCardData) { /* No-op */ }

    override fun saveStateFlow(): StateFlow<Map<String, Boolean>> = MutableStateFlow(mapOf("1" to true))

}
