/*
 * Defines what a save icon needs: saved states by key, whether saving is enabled, and click
 * handling.
 */
package com.garbelio.fuse.components

import com.garbelio.domain.model.product.ProductCardData
import kotlinx.coroutines.flow.StateFlow

interface SaveIconInteractionInterface {
    fun saveStateFlow(): StateFlow<Map<String, Boolean>>
    fun isSaveForLaterEnabled(): Boolean
    fun onSaveIconClick(productCardData: ProductCardData)
}
