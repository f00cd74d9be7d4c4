package com.garbelio.services.saved.data

import com.squareup.moshi.Json

/**
 * This DTO represents the remove saved list item request error results.
 */
data class RemoveItemsFailDTO(
        @Json(name = "code")
        var code: String = "",
        @Json(name = "message")
        var message: String = "",
        @Json(name = "data")
        var data: String? = null)
