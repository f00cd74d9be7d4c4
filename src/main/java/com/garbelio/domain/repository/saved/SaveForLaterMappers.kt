/*
 * Converts between save-for-later DTOs, product card models and database rows, and builds the
 * default wishlist row. Rows built from a DTO are marked synced and take the DTO's added time.
 * Rows built from a ProductCardData are unsynced and stamped with the current time. The two item
 * mappers take productId, name and brand from different source fields.
 */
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

/**
 * A null DTO id becomes an empty pId and a null quantity becomes 0. Null image urls become empty
 * strings, so the image list keeps its length and order.
 */
internal fun SflItemDTO.mapToData(wishlistId: String = "default"): SflProductData =
        SflProductData(
            pId = this.id ?: "",
            wishlistId = wishlistId,
            productId = this.productId,
            name = this.name,
            brand = this.brand,
            quantity = this.quantity ?: 0,
            images = this.images.map { it.url ?: "" },
            synced = true,
            addedAt = try {
                // A null parse result or an unparseable added date both fall back to the current
                // time, so the row still gets a timestamp.
                DateUtils.saveForLaterFormatter.parse(this.added)?.time ?: System.currentTimeMillis()
            } catch (e: ParseException) {
                System.currentTimeMillis()
            },
        )

/**
 * Only name, SKU and catalogue id carry over; id stays null, so mapToSflProductData would give
 * such a card an empty pId.
 */
internal fun ProductWebItem.mapToProductCardData(): ProductCardData = ProductCardData(
    id = null,
    description = this.name,
    parentSKU = this.SKU,
    catalogueId = this.catalogueID
)

/**
 * The suggestion's brand goes into description and its current price into oldPrice; a missing
 * current price becomes 0F.
 */
internal fun ProductCardSuggestion.mapToProductCardData(): ProductCardData = ProductCardData(
    id = this.id,
    description = this.brand,
    title = this.title,
    imageUrl = this.imageUrl,
    oldPrice = OldPrice(price = this.price.current?.toFloat() ?: 0F)
)

/**
 * Unlike item rows, an unparseable added date gives a null syncedAt rather than the current time,
 * while updatedAt is set to now.
 */
internal fun GetSavedItemsDTO.mapToData(): SflWishlistData =
        SflWishlistData(
            id = this.id,
            name = this.name,
            syncedAt = try {
                DateUtils.saveForLaterFormatter.parse(this.added)?.time
            } catch (e: ParseException) {
                null
            },
            updatedAt = System.currentTimeMillis()
        )

/**
 * Maps a locally added card: parentSKU becomes productId, description the name and title the
 * brand, with quantity 1, a one-element image list and synced false.
 */
internal fun ProductCardData.mapToSflProductData(wishlistId: String = "default"): SflProductData =
        SflProductData(
            pId = this.id ?: "",
            wishlistId = wishlistId,
            productId = this.parentSKU,
            name = this.description,
            brand = this.title,
            quantity = 1,
            images = listOf(this.imageUrl),
            addedAt = System.currentTimeMillis(),
            synced = false
        )

/**
 * Uses the same "default" id as the wishlistId defaults above, so rows mapped without an explicit
 * wishlist point at this list; no syncedAt is passed.
 */
internal fun initWishlist(): SflWishlistData =
        SflWishlistData(
            id = "default",
            name = "Save For Later",
            updatedAt = System.currentTimeMillis()
        )
