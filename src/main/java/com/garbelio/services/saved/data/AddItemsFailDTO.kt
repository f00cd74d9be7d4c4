/*
 * Moshi-mapped entry for one failed add: code, message and the product data.
 */
package com.garbelio.services.saved.data

import com.squareup.moshi.Json

data class AddItemsFailDTO (
    @Json(name = "code") var code: String = "",
    @Json(name = "message") var message: String = "",
    @Json(name = "data") var data: DataDTO = DataDTO()
)
