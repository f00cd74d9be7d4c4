/*
 * Moshi-mapped variation payload: the group_by, values and dtype keys become mutable fields, each
 * with a default.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class VariationsMap(
    @Json(name = "group_by")
    var groupBy: List<GroupBy> = listOf<GroupBy>(),
    @Json(name = "values")
    var values: Values? = Values(),
    @Json(name = "dtype")
    var dtype: String? = null
) {
}
