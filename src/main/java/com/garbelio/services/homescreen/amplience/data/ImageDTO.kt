/*
 * Describes an image by id, name, endpoint, default host and URL, all nullable strings, plus
 * metadata defaulting to an empty MetaDTO.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class ImageDTO(
    @Json(name = "_meta") var meta: MetaDTO? = MetaDTO(),
    @Json(name = "id") var id: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "endpoint") var endpoint: String? = null,
    @Json(name = "defaultHost") var defaultHost: String? = null,
    @Json(name = "url") var url: String? = null
)
