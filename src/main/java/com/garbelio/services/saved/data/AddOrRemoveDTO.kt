/*
 * Moshi-mapped result of the batch PATCH call: the items that were added, plus separate lists of
 * the adds and removes that failed.
 */
package com.garbelio.services.saved.data

import com.squareup.moshi.Json

data class AddOrRemoveDTO (
    @Json(name = "addItemsSuccess") var addItemsSuccess: List<SflItemDTO> = listOf(),
    @Json(name = "addItemsFail") var addItemsFail: List<AddItemsFailDTO> = listOf(),
    @Json(name = "removeItemsFail") var removeItemsFail: List<RemoveItemsFailDTO> = listOf()
)
