package com.garbelio.domain.repository.saved

import com.garbelio.database.data.SflProductData
import com.garbelio.database.data.SflWishlistData
import com.garbelio.domain.analytics.ProductWebItem
import com.garbelio.domain.model.product.OldPrice
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.utils.DateUtils
import com.garbelio.services.saved.data.GetSavedItemsDTO
import com.garbelio.services.saved.data.SflItemDTO

import java.text.ParseException

internal fun SflItemDTO.mapToData(wishlistId: String = "default"): SflProductData =
        SflProductData(
            id = this.id ?: "",
            wishlistId = wishlistId,
            parentSku = this.productId,
            title = this.name,
            brand = this.brand,
            quantity = this.quantity ?: 0,
            imgUrls = this.images.map { it.url ?: "" },
            priceLoaded = false,
            isSaveForLaterData = true,
            dateAdded = try {
                DateUtils.saveForLaterFormatter.parse(this.added)?.time ?: System.currentTimeMillis()
            } catch (e: ParseException) {
                System.currentTimeMillis()
            },
        )

internal fun ProductWebItem.mapToProductCardData(): ProductCardData = ProductCardData(
    id = null,
    description = this.name,
    parentSKU = this.SKU,
    label = this.catalogueID
)

internal fun ProductCardSuggestion.mapToProductCardData(): ProductCardData = ProductCardData(
    id = this.id,
    description = this.brand,
    title = this.title,
    imageUrl = this.imageUrl,
    price = OldPrice(current = this.price.current?.toFloat() ?: 0F)
)

internal fun GetSavedItemsDTO.mapToData(): SflWishlistData =
        SflWishlistData(
            id = this.id,
            name = this.name,
            dateAdded = try {
                DateUtils.saveForLaterFormatter.parse(this.added)?.time
            } catch (e: ParseException) {
                null
            },
            added = System.currentTimeMillis()
        )

internal fun ProductCardData.mapToSflProductData(wishlistId: String = "default"): SflProductData =
        SflProductData(
            id = this.id ?: "",
            wishlistId = wishlistId,
            parentSku = this.parentSKU,
            title = this.description,
            brand = this.title,
            quantity = 1,
            imgUrls = listOf(this.imageUrl),
            priceLoaded = false,
            dateAdded = System.currentTimeMillis(),
            isSaveForLaterData = false
        )

internal fun initWishlist(): SflWishlistData =
        SflWishlistData(
            id = "default",
            name = "Save For Later",
            added = System.currentTimeMillis()
        )
