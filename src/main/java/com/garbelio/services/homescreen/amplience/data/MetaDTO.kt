/*
 * Maps a JSON metadata object with Moshi into four optional strings, each read from the key of the
 * same name.
 */
package com.garbelio.services.homescreen.amplience.data

import com.squareup.moshi.Json

/**
 * All fields are mutable and nullable, and all default to null.
 */
data class MetaDTO(
    @Json(name = "name")  var name: String? = null,
    @Json(name = "schema") var schema: String? = null,
    @Json(name = "deliveryKey") var deliveryKey: String? = null,
    @Json(name = "deliveryId") var deliveryId: String? = null
)
