package com.garbelio.services.search.tagstar.model

import com.squareup.moshi.Json

/**
 * Result part of a Taggstar response, identified by its module run id and event group id.
 */
data class TaggstarResultDTO(
    @Json(name = "moduleRunId") var moduleRunId: String? = null,
    @Json(name = "eventGroupId") var eventGroupId: String? = null,
    @Json(name = "success") var success: Boolean? = false
)
