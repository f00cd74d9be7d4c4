package com.garbelio.services.moshiadapters

import com.garbelio.data.externalconfig.UpdateType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * JSON adapters for the values whose JSON form differs from their Kotlin name.
 */
class MoshiAdapters {
    @FromJson
    fun updateTypeFromJson(value: String): UpdateType =
        UpdateType.entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UpdateType.NONE

    @ToJson
    fun updateTypeToJson(type: UpdateType): String = type.value
}
