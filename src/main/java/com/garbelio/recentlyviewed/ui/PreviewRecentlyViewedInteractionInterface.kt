/*
 * Preview implementation of the recently viewed callbacks, with fixed sample content and handlers
 * that do nothing.
 */
package com.garbelio.recentlyviewed.ui

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recommendations.recentlyviewed.RecentlyViewedContent
import com.garbelio.fuse.commonui.previewProductCardData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class PreviewRecentlyViewedInteractionInterface : IRecentlyViewedInteractionInterface {
    /**
     * Every read builds a new flow holding a fixed title and five sample cards, so the content
     * never changes.
     */
    override val contentFlow: StateFlow<RecentlyViewedContent>
        get() = MutableStateFlow(
            RecentlyViewedContent(
                "This is a title",
                listOf(
                    previewProductCardData(),
                    previewProductCardData(),
                    previewProductCardData(),
                    previewProductCardData(),
                    previewProductCardData(),
                )
            )
        )
    private var title: String = ""

    private val subtitle: String = ""

    /**
     * Does nothing, so the sample content stays in place after the carousel's launch effect runs.
     */
    override fun clearState() {

    }

    override fun onProductViewed(product: ProductCardData, index: Int) {
    }

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    override val productMap: MutableMap<String, ProductCardData> = mutableMapOf()

    override fun onProductClicked(product: ProductCardData) {
    }
}
