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
        return ProductSummary(
            productId,
            "",
            "",
            "",
            OldPrice(
                amount = 0f,
                oldWas = 0f,
                wasWas = 0f,
                nowAmt = 0f,
            ),
            imageUrl,
            ""
        )
    }
}
