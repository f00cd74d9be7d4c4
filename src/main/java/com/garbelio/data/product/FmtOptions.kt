/*
 * Moshi-mapped formatting options with snake_case JSON keys; every field is nullable and defaults
 * to null.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class FmtOptions (

	@Json(name = "groups_max_depth")		var groupsMaxDepth       :  Int?     = null,
	@Json(name = "groups_start")			var groupsStart          :  String?  = null,
	@Json(name = "show_hidden_fields")		var showHiddenFields     :  Boolean? = null,
	@Json(name = "show_hidden_facets")		var showHiddenFacets     :  Boolean? = null,
	@Json(name = "show_protected_facets")	var showProtectedFacets  :  Boolean? = null
)
