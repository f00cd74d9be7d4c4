/*
 * Converts between JSON strings and objects with the shared Moshi parser without throwing on bad
 * data. Parsing falls back to a fresh no-argument instance, serialising falls back to an empty
 * string, and the failed input is logged.
 */
package com.garbelio.services.extensions

import com.squareup.moshi.Moshi
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.module.ServicesModule

internal inline fun <reified T : Any> String.toDataObject(): T {
    return try {
        val moshi: Moshi = ServicesModule.provideJsonParser()
        moshi.adapter(T::class.java).fromJson(this) ?: T::class.java.newInstance()
    } catch (exception: Exception) {
        // An empty string is not logged, so missing data stays silent.
        if (this.isNotEmpty()) {
            logError(T::class.java.simpleName,
                Exception("String to data object error: $this"))
        }
        T::class.java.newInstance()
    }
}

internal inline fun <reified T : Any> T.toJsonString(): String {
    return try {
        val moshi: Moshi = ServicesModule.provideJsonParser()
        moshi.adapter(T::class.java).toJson(this)
    } catch (exception: Exception) {
        logError(T::class.java.simpleName,
            Exception("Data object to string error: $this"))
        return ""
    }
}
