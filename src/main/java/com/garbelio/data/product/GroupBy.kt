/*
 * Moshi-mapped grouping pair of name and field, both nullable.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class GroupBy (

	@Json(name = "name")  var name  : String? = null,
	@Json(name = "field") var field : String? = null

)
