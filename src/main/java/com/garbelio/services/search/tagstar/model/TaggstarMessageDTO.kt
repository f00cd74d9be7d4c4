package com.garbelio.services.search.tagstar.model

import com.squareup.moshi.Json

/**
 * Message part of a Taggstar response, made of a category, a code, extra data and a message text.
 */
data class TaggstarMessageDTO(
    @Json(name = "category") var category: String? = null,
    @Json(name = "code") var code: String? = null,
    @Json(name = "data") var data: String? = null,
    @Json(name = "message") var message: String? = null
)
