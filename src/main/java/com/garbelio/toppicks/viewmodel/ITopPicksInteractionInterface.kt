/*
 * Contract the Top Picks screen reads: section title, product list and loading state as state
 * flows, plus product-card interaction callbacks.
 */
package com.garbelio.toppicks.viewmodel

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.commonui.ProductCardInteractionInterface
import com.garbelio.fuse.model.LoadingState
import kotlinx.coroutines.flow.StateFlow

interface ITopPicksInteractionInterface : ProductCardInteractionInterface {
    val sectionTitle: StateFlow<String>
    val products: StateFlow<List<ProductCardData>?>
    val observeState: StateFlow<LoadingState>
}
