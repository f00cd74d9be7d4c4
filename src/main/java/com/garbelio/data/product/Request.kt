/*
 * Models a paged, sorted search request that Moshi maps to snake_case JSON keys; scalar fields
 * default to null, while nested option objects each start as a fresh instance.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

/**
 * SearchandizedItems compares by identity, so two Requests built with defaults are never equal
 * unless that field is shared or null.
 */
data class Request(
    @Json(name = "page")
    var page: Int? = null,
    @Json(name = "num_results_per_page")
    var numResultsPerPage: Int? = null,
    @Json(name = "sort_by")
    var sortBy: String? = null,
    @Json(name = "sort_order")
    var sortOrder: String? = null,
    @Json(name = "variations_map")
    var variationsMap: VariationsMap? = VariationsMap(),
    @Json(name = "fmt_options")
    var fmtOptions: FmtOptions? = FmtOptions(),
    @Json(name = "term")
    var term: String? = null,
    @Json(name = "section")
    var section: String? = null,
    @Json(name = "features")
    var features: Features? = Features(),
    @Json(name = "feature_variants")
    var featureVariants: FeatureVariants? = FeatureVariants(),
    @Json(name = "searchandized_items")
    var searchandizedItems: SearchandizedItems? = SearchandizedItems()
)
