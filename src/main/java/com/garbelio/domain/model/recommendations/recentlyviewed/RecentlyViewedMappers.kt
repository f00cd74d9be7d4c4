package com.garbelio.domain.model.recommendations.recentlyviewed

import com.garbelio.domain.extensions.scaleAndFmtImage
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.platform.extension.sanitizeHtml
import com.garbelio.services.recomendations.data.RecommendedProductPriceDTO
import com.garbelio.services.recomendations.data.RecsPlacementDTO

fun RecsPlacementDTO.mapToEntity(): RecentlyViewedContent {
    val placementTitle = rec.title
    val productList = rec.productData.mapIndexed { i, item ->
        ProductCardData(
            productUrl = item.url,
            price = item.price.mapToEntity(),
            mediaUrl = item.image.url.scaleAndFmtImage(),
            manufacturerName = item.brand.sanitizeHtml(),
            title = item.title.sanitizeHtml(),
            beacons = RecentlyViewedProductBeacons(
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
    return OldPrice(old = previous.toFloat(), new = current.toFloat())
}
