/*
 * Moshi-mapped response metadata: request, result id and count, parent and selected categories,
 * and an optional redirect.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

/**
 * Request and selectedCategory default to new instances; the other fields default to null.
 */
data class Meta (

	@Json(name = "request")             var request            : Request?          = Request(),
	@Json(name = "result_id")           var resultId           : String?           = null,
	@Json(name = "num_results")         var numResults         : Int?              = null,
	@Json(name = "parent_categories")   var parentCategories   : List<ParentCategory>? = null,
	@Json(name = "selected_category")   var selectedCategory   : SelectedCategory? = SelectedCategory(),
	@Json(name = "redirect")            var redirect           : Redirect?         = null
)
