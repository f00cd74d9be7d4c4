/*
 * Turns a product page URL and image URL into a ProductSummary, taking the product id from the
 * URL.
 */
package com.garbelio.webview.model

import android.net.Uri

import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductSummary

data class UniversalVariableProductData(
    var url: String = "",
    var imageUrl: String = ""
) {
    fun toProductSummary(): ProductSummary {
        val uri = Uri.parse(url)
        val productId = uri.lastPathSegment?.removeSuffix(".prd") ?: ""
        // Only the id and image are known here, so the text fields stay empty and every price is
        // zero.
        return ProductSummary(
            productId,
            "",
            "",
            "",
            OldPrice(
                wasPrice = 0f,
                wasPriceTo = 0f,
                price = 0f,
                priceTo = 0f,
            ),
            imageUrl,
            ""
        )
    }
}
