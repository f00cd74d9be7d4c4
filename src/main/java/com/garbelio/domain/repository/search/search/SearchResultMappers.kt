/*
 * Converts data-layer product, price and review objects into the domain models used for product
 * cards. Product.mapToEntity calls the price and review mappers below and uses defaults where
 * optional fields are null.
 */
package com.garbelio.domain.repository.search.search

import com.garbelio.data.product.Price
import com.garbelio.data.product.Product
import com.garbelio.data.product.ProductReviews
import com.garbelio.data.product.SwatchSource
import com.garbelio.domain.extensions.createImageWithRoundel
import com.garbelio.domain.extensions.scaleAndFmtImage
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.product.ProductReview
import com.garbelio.platform.extension.sanitizeHtml

/**
 * Previous and current prices fill the first and third arguments, and missing values and the other
 * two slots become 0f, so a null previous with current 12.5 maps to (0f, 0f, 12.5f, 0f).
 */
fun Price.mapToEntity(): OldPrice {
    return OldPrice(previous?.toFloat() ?: 0f,
        0f,
        current?.toFloat() ?: 0f,
        0f)
}

fun Product.mapToEntity(): ProductCardData {
    val product = this
    return ProductCardData(product.productId?.toString(),
        product.price?.let { it.mapToEntity() } ?: OldPrice(),
        product.imageUrl.createImageWithRoundel(product.roundelId),
        product.brand.orEmpty().sanitizeHtml(),
        product.title.orEmpty().sanitizeHtml(),
        product.catalogueNumber.orEmpty(),
        null,
        "",
        null,
        product.productReviews?.let { it.mapToEntity() },
        product.swatchSources.map { swatchSource ->
            SwatchSource(swatchSource.displayName,
                swatchSource.imageSrc.scaleAndFmtImage(scale = "20x20_standard"))
        },
        product.promotionIdentifier,
        product.catalogueNumber,
        product.variationId.orEmpty())
}

/**
 * Missing average stars or review count default to zero.
 */
fun ProductReviews.mapToEntity(): ProductReview {
    return ProductReview(averageStars ?: 0.0, reviewsCount ?: 0)
}
