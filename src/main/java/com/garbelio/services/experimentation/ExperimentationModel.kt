/*
 * Serves feature configuration strings from the remote data source, caching each key's first
 * fetched value in memory for the life of this singleton. Both raw getters share that cache, so a
 * key read through either one returns the same string from then on.
 */
package com.garbelio.services.experimentation

import android.content.SharedPreferences
import com.garbelio.data.qualifier.AppPreferences
import com.garbelio.services.config.IFeatureRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExperimentationModel @Inject constructor(
    private val remoteConfigurationDataSource: IFeatureRemoteDataSource,
    @AppPreferences private val appPreferences: SharedPreferences,
) : IExperimentationModel {

    /**
     * Key to the first fetched string for it; it is never cleared, so later remote changes are not
     * seen by this instance.
     */
    private val sessionCache = mutableMapOf<String, String>()

    override fun getRawFeatureData(key: String): String {
        return if (sessionCache.containsKey(key)) {
            sessionCache[key] ?: ""
        } else {
            remoteConfigurationDataSource.getString(key).also {
                sessionCache[key] = it
            }
        }
    }

    /**
     * Same lookup as getRawFeatureData, but the trailing also writes the value back to the cache
     * on hits too, storing the same string again.
     */
    override fun getRawFeatureDataFromConfig(key: String): String {
        return if (sessionCache.containsKey(key)) {
            sessionCache[key] ?: ""
        } else {
            remoteConfigurationDataSource.getString(key)
        }.also {
            sessionCache[key] = it
        }
    }

    /**
     * Keys whose lookup gives null are left out of the result rather than mapped to false.
     */
    override fun getSpecificPreferenceValues(list: List<String>): Map<String, Boolean> {
        val results = mutableMapOf<String, Boolean>()
        list.forEach {
            doesPreferenceContainKey(it)?.let { preferenceValue ->
                results[it] = preferenceValue
            }
        }
        return results
    }

    override fun doesPreferenceContainKey(key: String): Boolean? {
        return null
    }
}
