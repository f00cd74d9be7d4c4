/*
 * Moshi model for one facet value; ariaLabel and status may be null, and FacetList.mapToEntity
 * reads neither of them.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class FacetValues(
    @Json(name = "id") var id: String,
    @Json(name = "name") var name: String,
    @Json(name = "count") var count: Int,
    @Json(name = "aria_label") var ariaLabel: String?,
    @Json(name = "status") var status: String?
)
