/*
 * Supplies a save-for-later handler with fixed behaviour: saving is always enabled, saved state
 * stays empty and icon clicks are ignored.
 */
package com.garbelio.fuse.commonui

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.components.SaveIconInteractionInterface

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ComplexProductCardProductCardWithS4LPreviewClosure1x1 internal constructor() : SaveIconInteractionInterface {
    override fun isSaveForLaterEnabled(): Boolean = true

    /**
     * Each call returns a new empty flow that nothing updates.
     */
    override fun saveStateFlow(): StateFlow<Map<String, Boolean>> = MutableStateFlow(mapOf())
    override fun onSaveIconClick(productCardData: ProductCardData) {}
}
