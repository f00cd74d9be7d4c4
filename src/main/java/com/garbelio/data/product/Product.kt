/*
 * Holds one product as Moshi decodes it from JSON, each property bound to the key in its @Json
 * annotation. Nested objects such as image, price, productReviews, swatch and options default to
 * empty instances rather than null. promotionIdentifier alone of the nested objects defaults to
 * null.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so a JSON key that is absent keeps that default. swatchSources is
 * the only non-null property and starts as an empty list.
 */
data class Product(@Json(name = "product_id") var productId: Int? = null,
                   @Json(name = "image") var image: Image? = Image(),
                   @Json(name = "title") var title: String? = null,
                   @Json(name = "url") var url: String? = null,
                   @Json(name = "swatchSources") var swatchSources: List<SwatchSource> = emptyList(),
                   @Json(name = "brand") var brand: String? = null,
                   @Json(name = "price") var price: Price? = Price(),
                   @Json(name = "productReviews") var productReviews: ProductReviews? = ProductReviews(),
                   @Json(name = "swatch") var swatch: Swatch? = Swatch(),
                   @Json(name = "options") var options: Options? = Options(),
                   @Json(name = "image_url") var imageUrl: String? = null,
                   @Json(name = "variation_id") var variationId: String? = null,
                   @Json(name = "catalogueNumber") var catalogueNumber: String? = null,
                   @Json(name = "roundelId") var roundelId: String? = null,
                   @Json(name = "promotionIdentifier") var promotionIdentifier: PromotionIdentifier? = null)
