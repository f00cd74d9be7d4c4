/*
 * Moshi model of the search payload, with products, facet lists, prices, paging info, autosuggest
 * data and metadata, each read from its snake_case JSON key.
 */
package com.garbelio.services.search.search.model

import com.squareup.moshi.Json
import com.garbelio.data.product.Autosuggest
import com.garbelio.data.product.FacetList
import com.garbelio.data.product.Meta
import com.garbelio.data.product.PageInfo
import com.garbelio.data.product.Product

/**
 * Every field has a default, so SearchResultsDTO can build an instance with no arguments; lists
 * start empty and object fields start as new empty instances.
 */
data class SearchResultsResponse(
    @Json(name = "prices")
    var prices: List<String> = listOf(),
    @Json(name = "autosuggest")
    var autosuggest: Autosuggest? = Autosuggest(),
    @Json(name = "product_list")
    var products : List<Product> = listOf(),
    @Json(name = "facet_list")
    var facetList : List<FacetList> = listOf(),
    @Json(name = "page_info")
    var pageInfo: PageInfo? = PageInfo(),
    @Json(name = "meta")
    var meta: Meta? = Meta()
)
