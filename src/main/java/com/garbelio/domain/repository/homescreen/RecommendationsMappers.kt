package com.garbelio.domain.repository.homescreen

import com.garbelio.domain.analytics.ProductRecommendationsWeb
import com.garbelio.domain.analytics.ProductSummaryWeb
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.services.currency.PriceDTO

/**
 * Maps a [PriceDTO] belonging to a [ServiceResponse] to an [OldPrice] belonging to the domain model
 */
internal fun PriceDTO.mapToEntity(): OldPrice {
    // As with PriceData, each null amount becomes 0f.
    return OldPrice(
        wasPrice = wasPrice ?: 0f,
        wasPriceTo = wasPriceTo ?: 0f,
        price = price ?: 0f,
        priceTo = priceTo ?: 0f
    )
}

/**
 * Maps a [ProductSummaryWeb] from the shared global web contract to a [ProductSummary] belonging to the domain model.
 */
internal fun ProductSummaryWeb.mapToEntity(): ProductSummary {
    return ProductSummary(
        id = "",
        clickUrl = clickUrl,
        brand = brand,
        description = description,
        oldPrice = this.price?.mapToEntity(),
        imageUrl = imageUrl,
        linkUrl = url
    )
}

/**
 * Maps a [ProductRecommendationsWeb] from the shared global web contract to a [ProductRecommendations] belonging to the domain model.
 */
internal fun ProductRecommendationsWeb.mapToEntity(): ProductRecommendations {
    return ProductRecommendations(
        title = title,
        products = products.map { it.mapToEntity() }
    )
}
