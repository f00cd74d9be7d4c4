/*
 * The carousel JSON key of each placement decodes into a list of product containers.
 */
package com.garbelio.services.criteo

import com.squareup.moshi.Json

data class Placement(
    @Json(name = "viewHomeApiAa-carousel") val productContainer: List<ProductContainer>
)
