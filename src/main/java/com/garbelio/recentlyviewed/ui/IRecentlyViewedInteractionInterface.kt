/*
 * Callbacks for the recently viewed carousel: the product card interactions, plus observable
 * carousel content and a reset call.
 */
package com.garbelio.recentlyviewed.ui

import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedContent
import com.garbelio.fuse.commonui.ProductCardInteractionInterface

import kotlinx.coroutines.flow.StateFlow

interface IRecentlyViewedInteractionInterface : ProductCardInteractionInterface {
    /**
     * The carousel collects this as Compose state.
     */
    val contentFlow: StateFlow<RecentlyViewedContent>

    fun clearState()
}
