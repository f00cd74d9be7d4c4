package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.ProductGroupWithRelationship
import com.garbelio.database.data.PriceData
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData
import com.garbelio.domain.extensions.scaleAndFmtImage
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.product.ProductGroup
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.platform.extension.sanitizeHtml
import com.garbelio.services.currency.PriceDTO
import com.garbelio.services.homescreen.ProductSummaryDTO
import com.garbelio.services.homescreen.ProductsGroupDTO

/**
 * Maps a [ProductsGroupDTO] belonging to a [ServiceResponse] to a [ProductsGroupData] belonging to the service database layer.
 */
internal fun ProductsGroupDTO.mapToData(): ProductsGroupData {
    return ProductsGroupData(
        gId = id,
        name = attributes.name
    )
}

/**
 * Maps a [ProductGroupWithRelationship] from the service database layer to a [ProductGroup] belonging to the domain model,
 * ordering the products by the value [orderRef] holds for each product ID.
 */
internal fun ProductGroupWithRelationship.mapToEntity(orderRef: Map<String, Int>): ProductGroup {
    return ProductGroup(
        id = group.gId,
        name = group.name,
        products = products.sortedBy {
            // A product whose id is missing from orderRef yields null. sortedBy places nulls first
            // and is stable. Example: orderRef {a=1, b=0} and products [a, b, c] give [c, b, a].
            orderRef[it.pId]
        }.map { it.mapToEntity() }
    )
}

/**
 * Maps a [ProductSummaryDTO] belonging to a [ServiceResponse] to a [ProductSummaryData] belonging to the service database layer.
 */
internal fun ProductSummaryDTO.mapToData(): ProductSummaryData {
    return ProductSummaryData(
        pId = id,
        clickUrl = attributes.clickUrl,
        brand = attributes.brand.sanitizeHtml(),
        description = attributes.description.sanitizeHtml(),
        price = attributes.price?.mapToData(),
        imageUrl = attributes.imageUrl,
        linkUrl = attributes.linkUrl
    )
}

/**
 * Maps a [ProductSummary] belonging to the domain model to a lightweight [ProductCardData] dedicated to display within a card.
 */
internal fun ProductSummary.mapToEntity(): ProductCardData {
    return ProductCardData(
        id = id,
        oldPrice = oldPrice ?: OldPrice(),
        imageUrl = imageUrl.scaleAndFmtImage(),
        title = brand.sanitizeHtml(),
        description = description.sanitizeHtml()
    )
}

/**
 * Maps a [PriceDTO] belonging to a [ServiceResponse] to a [PriceData] belonging to the service database layer
 */
internal fun PriceDTO.mapToData(): PriceData {
    // Each null amount becomes 0f, so after this point an absent amount cannot be told from a zero
    // one.
    return PriceData(
        wasPrice = wasPrice ?: 0f,
        wasPriceTo = wasPriceTo ?: 0f,
        price = price ?: 0f,
        priceTo = priceTo ?: 0f
    )
}

/**
 * Maps a [ProductSummaryData] from the service database layer to a [ProductSummary] belonging to the domain model
 */
internal fun ProductSummaryData.mapToEntity(): ProductSummary {
    return ProductSummary(
        id = pId,
        clickUrl = clickUrl,
        brand = brand,
        description = description,
        oldPrice = price?.mapToEntity(),
        imageUrl = imageUrl,
        linkUrl = linkUrl
    )
}

/**
 * Maps a [PriceData] from the service database layer to a [OldPrice] belonging to the domain model
 */
internal fun PriceData.mapToEntity(): OldPrice {
    return OldPrice(
        wasPrice = wasPrice,
        wasPriceTo = wasPriceTo,
        price = price,
        priceTo = priceTo
    )
}
