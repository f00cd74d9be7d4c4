package com.garbelio.services.saved.data

import com.squareup.moshi.Json

/**
 * This DTO represents a saved list.
 */
data class GetSavedItemsDTO (
        @Json(name="id")
        var id: String = "",
        @Json(name="name")
        var name: String = "",
        @Json(name="items")
        var items: List<SflItemDTO> = listOf(),
        @Json(name="added")
        var added: String = ""
)
