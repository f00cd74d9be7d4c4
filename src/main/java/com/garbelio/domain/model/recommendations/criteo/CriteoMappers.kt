/*
 * Two extension functions turn the same RecsPlacementDTO into either product cards or a single
 * banner. Both read only its rec field and copy its load and view beacons. The product mapper
 * builds one ProductCardData per productData entry, scaling the image URL and sanitising the text.
 * Brand becomes the card title and the product title its description. The banner mapper uses
 * bannerData and the placement click beacon instead.
 */
package com.garbelio.domain.model.recommendations.criteo

import com.garbelio.domain.extensions.scaleAndFmtImage
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.platform.extension.sanitizeHtml
import com.garbelio.services.recomendations.data.RecsPlacementDTO

/* ----------- CRITEO Mappers ----------- */

/**
 * Maps CRITEO recommendations response to app-facing [CriteoContent].
 */
fun RecsPlacementDTO.mapToEntity(): CriteoContent {
    return CriteoContent(
        onLoadBeacon = this.rec.onLoadBeacon,
        onViewBeacon = this.rec.onViewBeacon,
        products = this.rec.productData.map {
            ProductCardData(
                id = it.itemNumber,
                imageUrl = it.image.url.scaleAndFmtImage(),
                oldPrice = OldPrice(price = it.price.current.toFloat(), wasPrice = it.price.previous.toFloat()),
                title = it.brand.sanitizeHtml(),
                description = it.title.sanitizeHtml(),
                criteoBeacons = CriteoProductBeacons(
                    onLoadBeacon = it.onLoadBeacon,
                    onViewBeacon = it.onViewBeacon,
                    onClickBeacon = it.onClickBeacon,
                    navigateBeacon = it.url
                )
            )
        }
    )
}

/**
 * Convert the CRITEO recs DTO to the domain [CriteoBannerContent].
 */
fun RecsPlacementDTO.mapToBannerEntity(): CriteoBannerContent {
    return CriteoBannerContent(
        onLoadBeacon = this.rec.onLoadBeacon,
        onViewBeacon = this.rec.onViewBeacon,
        onClickBeacon = this.rec.onClickBeacon,
        image = "https:${this.rec.bannerData.bgImage.mobile}",
        url = this.rec.bannerData.url.app,
    )
}
