/*
 * Maps product and search-suggestion network data into the search domain models shown in
 * suggestion lists. Missing text fields become empty strings rather than nulls, and product titles
 * and brands pass through sanitizeHtml first.
 */
package com.garbelio.domain.repository.search

import com.garbelio.data.product.Price
import com.garbelio.data.product.Product
import com.garbelio.domain.extensions.scaleAndFmtImage
import com.garbelio.domain.model.search.ProductCardPrice
import com.garbelio.domain.model.search.ProductCardSuggestion
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.platform.extension.sanitizeHtml
import com.garbelio.services.search.old.model.SearchSuggestionDTO

/**
 * The image falls back from imageUrl to image.url to an empty string before scaleAndFmtImage. A
 * missing price becomes a default ProductCardPrice. The numeric product id becomes a string, or
 * null.
 */
internal fun Product.mapToEntity(): ProductCardSuggestion =
        ProductCardSuggestion(
            title = (this.title ?: "").sanitizeHtml(),
            url = this.url ?: "",
            id = this.productId?.toString(),
            brand = (this.brand ?: "").sanitizeHtml(),
            imageUrl = (this.imageUrl ?: this.image?.url ?: "").scaleAndFmtImage(),
            price = this.price?.mapToEntity() ?: ProductCardPrice(),
            variationId = this.variationId ?: ""
        )

/**
 * The source field saved is stored as saving.
 */
internal fun Price.mapToEntity(): ProductCardPrice =
        ProductCardPrice(
            previous = this.previous,
            current = this.current,
            saving = this.saved
        )

internal fun SearchSuggestionDTO.mapToEntity(): SearchSuggestion =
    SearchSuggestion(
        label = this.linkText,
        link = this.url
    )

/**
 * Uses the product title as a plain search term with an empty link, unlike the DTO mapper, which
 * keeps the DTO's url.
 */
internal fun Product.mapToSuggestedSearch(): SearchSuggestion =
    SearchSuggestion(
        label = this.title ?: "",
        link = ""
    )
