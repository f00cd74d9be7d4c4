package com.garbelio.services.config

interface IFeatureRemoteDataSource {

    /**
     * Call this at app startup so that the features are already set once any class uses them
     */
    fun initialise()

    fun getString(key: String): String

    fun getInt(key: String): Int

    fun getBoolean(key: String): Boolean

    /**
     * Returns the raw string; the caller parses the JSON.
     */
    fun getJson(key: String): String

    /**
     * Removes the given keys from local storage.
     */
    fun flushSaved(keys: List<String>)

    fun setString(key: String, value: String)

    fun setBoolean(key: String, value: Boolean)
}
