/*
 * Converts recommendation DTOs into the recently viewed domain model. The placement mapper walks
 * the product data in order and builds one card per item. Each card gets its brand and title
 * through sanitizeHtml, an image URL through scaleAndFmtImage, and a price from the price mapper
 * below. It also gets beacons that record the item's position and the list size.
 */
package com.garbelio.domain.model.recommendations.recentlyviewed

import com.garbelio.domain.extensions.scaleAndFmtImage
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.platform.extension.sanitizeHtml
import com.garbelio.services.recomendations.data.RecommendedProductPriceDTO
import com.garbelio.services.recomendations.data.RecsPlacementDTO

fun RecsPlacementDTO.mapToEntity(): RecentlyViewedContent {
    val placementTitle = rec.title
    // For three items, index runs from 0 to 2 while totalResultsCount stays 3 on every card.
    val productList = rec.productData.mapIndexed { i, item ->
        ProductCardData(
            id = item.itemNumber,
            oldPrice = item.price.mapToEntity(),
            imageUrl = item.image.url.scaleAndFmtImage(),
            description = item.brand.sanitizeHtml(),
            title = item.title.sanitizeHtml(),
            recentlyViewedProductBeacons = RecentlyViewedProductBeacons(
                index = i,
                totalResultsCount = rec.productData.size,
                resultId = rec.categoryCnstrc.resultId,
                strategyId = item.productCnstrc.strategyId,
                placement = placement,
                sectionName = "Products",
                customerId = item.itemNumber
            ),
        )
    }

    return RecentlyViewedContent(placementTitle, productList)
}

fun RecommendedProductPriceDTO.mapToEntity(): OldPrice {
    return OldPrice(wasPrice = previous.toFloat(), price = current.toFloat())
}
