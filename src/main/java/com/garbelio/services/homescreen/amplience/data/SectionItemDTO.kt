/*
 * Moshi-mapped section whose name comes from the JSON key "sectionName", alongside its categories.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class SectionItemDTO(
    @Json(name = "sectionName") var name: String? = null,
    @Json(name = "categories") var categories: List<CategoryItemDTO> = listOf()
)
