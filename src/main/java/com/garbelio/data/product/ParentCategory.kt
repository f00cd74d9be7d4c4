/*
 * Moshi reads display_name and group_id into camelCase properties, null when absent.
 */
package com.garbelio.data.product

import com.squareup.moshi.Json

data class ParentCategory(
    @Json(name = "display_name")
    var displayName: String? = null,
    @Json(name = "group_id")
    var groupId: String? = null
)
