/*
 * Carries the suggestion payload from the "autosuggest" and "product_list" keys, with products
 * renamed from product_list. When built without arguments, it starts with a new Autosuggest and an
 * empty product list.
 */
package com.garbelio.services.search.suggestions.model

import com.squareup.moshi.Json
import com.garbelio.data.product.Autosuggest
import com.garbelio.data.product.Product

data class SearchSuggestionsResponse(
    @Json(name = "autosuggest")
    var autosuggest: Autosuggest? = Autosuggest(),

    @Json(name = "product_list")
    var products: List<Product> = emptyList()
)
