package com.garbelio.fuse.commonui

import com.garbelio.domain.model.product.ProductCardData

/**
 * Implements every product card callback as an empty body. Because onProductViewed is overridden,
 * the interface default that records viewed products does not run, so productMap stays empty
 * unless something else writes to it.
 */
class PreviewProductCardInteractionInterface : ProductCardInteractionInterface {
    override fun onProductViewed(product: ProductCardData, index: Int) {
    }

    override fun onProductClicked(product: ProductCardData) {
    }

    override fun onSearchChanged(query: String) {
    }

    override fun onLinkClicked(url: String) {
    }

    override fun onRetry() {
    }

    override val productMap: MutableMap<String, ProductCardData> = mutableMapOf()
    private var searchQuery: String = ""
}
