/*
 * Moshi-decoded response with status and placements; the "page-uid" JSON key fills pageUID.
 */
package com.garbelio.services.criteo

import com.squareup.moshi.Json

data class CriteoServiceDTO(
    val status: String,
    val placements: List<Placement> = emptyList(),
    @Json(name = "page-uid") val pageUID: String,
)
