/*
 * Defines the product card callbacks. Implementers need only productMap and onProductClicked,
 * since the other callbacks have defaults. By default, viewing a product stores it in productMap
 * through rememberProduct.
 */
package com.garbelio.fuse.commonui

import com.garbelio.domain.model.product.ProductCardData

/**
 * Product card interaction interface.
 */
interface ProductCardInteractionInterface {
    
    val productMap: MutableMap<String, ProductCardData>
    fun onProductViewed(product: ProductCardData, index: Int) = rememberProduct(product, index)
    fun onSearchChanged(query: String) {}
    fun onProductClicked(product: ProductCardData)
    fun onLinkClicked(url: String) {}
    fun onRetry() {}

    /**
     * This keeps the first product seen for each id and ignores repeats and products with a null
     * id. The index is not used.
     */
    fun rememberProduct(product: ProductCardData, index: Int) {
        product.id?.let {
            if (!productMap.containsKey(it)) {
                productMap[it] = product
            }
        }
    }
}
