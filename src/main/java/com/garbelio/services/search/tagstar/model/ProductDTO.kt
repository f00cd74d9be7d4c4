/*
 * Product reference inside a social-proof entry, read from the "id" key; the id is non-null.
 */
package com.garbelio.services.search.tagstar.model

import com.squareup.moshi.Json

data class ProductDTO(

    @Json(name = "id")
    var id: String
)
