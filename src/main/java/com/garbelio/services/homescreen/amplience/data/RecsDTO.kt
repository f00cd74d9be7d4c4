/*
 * Moshi-mapped entry naming a provider and a placement and wrapping one RecDTO, with every field
 * nullable.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

data class RecsDTO(
    @Json(name = "provider") var provider: String? = null,
    @Json(name = "placement") var placement: String? = null,
    @Json(name = "rec") var rec: RecDTO? = null
)
