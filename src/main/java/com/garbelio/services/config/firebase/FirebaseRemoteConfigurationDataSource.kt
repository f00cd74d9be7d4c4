/*
 * Wraps Firebase Remote Config as the app's feature source. initialise starts a one-off fetch and
 * activate and also registers a real-time update listener; each successful fetch or activation
 * copies every entry into an in-memory map. Fetch status is published through a state flow. A
 * failed fetch retries once on its own and then waits for retryFetch. Reads go straight to
 * Firebase, while the setters and flushSaved write to app shared preferences and to the in-memory
 * map.
 */
package com.garbelio.services.config.firebase

import android.content.SharedPreferences

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.garbelio.data.qualifier.AppPreferences
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.IFeatureRemoteDataSource

import kotlinx.coroutines.flow.MutableStateFlow

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseRemoteConfigurationDataSource @Inject constructor(
    @AppPreferences
    var appPreferences: SharedPreferences
): IFeatureRemoteDataSource {

    companion object {
        const val FIREBASE_CALENDAR = "amplience_calendar"
        const val FIREBASE_ANDROID_CLEAR_CELEBRUS_STORAGE = "android_clear_celebrus_storage"

        const val AMPLIENCE_HOMEPAGE = "amplience_homepage"
        const val AMPLIENCE_KEY = "amplience_keys"
        const val FIREBASE_OVERRIDE_CONFIG = "override_firebase_config"
        const val NATIVE_SEARCH_PLP = "search_native_plp"
    }

    private val firebaseConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Null until the first fetch finishes, true after a successful fetch, false after a failed
     * one.
     */
    val firebaseConfigStatusState = MutableStateFlow<Boolean?>(null)

    // Local map of all the loaded config values
    private val loadedConfig = HashMap<String, Any>()

    private fun loadAndLogAllEntries() {
        firebaseConfig.all.forEach { it ->
            loadedConfig[it.key] = it.value
            logDebug(logTag(), "[${it.key}] = ${it.value.asString()}")
        }
    }

    private fun onConfigFetchComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            firebaseConfigStatusState.value = true
            logDebug(logTag(), "Config params fetched")
            loadAndLogAllEntries()
        } else {
            logDebug(logTag(), "Fetch failed")
            // Retries only when the previous state was not false. From null, a first failure sets
            // false and fetches again; if that fetch also fails, the state is already false, so
            // retrying stops. After a success, a later failure also retries once.
            val retry = firebaseConfigStatusState.value != false
            firebaseConfigStatusState.value = false
            if (retry) singleFetchInit()
        }
    }

    /** Fetches again once a failed fetch has stopped retrying (the sorry page's Try again). */
    fun retryFetch() {
        if (firebaseConfigStatusState.value == false) singleFetchInit()
    }

    private fun realtimeFetchInit() {
        firebaseConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                logDebug(logTag(), "Updated keys: ${configUpdate.updatedKeys}")

                // The update listener only reports fetched keys; activate makes them live before
                // the entries are copied again into the map.
                firebaseConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        loadAndLogAllEntries()
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }

    private fun singleFetchInit() {
        firebaseConfig.fetchAndActivate().addOnCompleteListener { task ->
            onConfigFetchComplete(
                task
            )
        }
    }

    override fun flushSaved(keys: List<String>) {
        // Each key is removed with its own synchronous commit, and afterwards the whole in-memory
        // map is cleared, not just the given keys.
        keys.forEach { key ->
            with(appPreferences.edit()) {
                remove(key)
                commit()
            }
        }
        loadedConfig.clear()
    }

    override fun getBoolean(key: String): Boolean {
        return firebaseConfig.getBoolean(key)
    }

    override fun getInt(key: String): Int {
        // Firebase holds numbers as long; values outside the Int range are truncated by toInt.
        return firebaseConfig.getLong(key).toInt()
    }

    override fun getString(key: String): String {
        return firebaseConfig.getString(key)
    }

    override fun getJson(key: String): String {
        return firebaseConfig.getString(key)
    }

    override fun initialise() {
        // The fetch is started before the listener is registered; both report their results later
        // through Firebase callbacks.
        singleFetchInit()
        realtimeFetchInit()
    }

    override fun setBoolean(
        key: String,
        value: Boolean
    ) {
        // Cached in memory and committed synchronously to preferences; getBoolean reads Firebase,
        // so it does not return this value.
        loadedConfig[key] = value
        with(appPreferences.edit()) {
            putBoolean(key, value)
            commit()
        }
    }

    override fun setString(
        key: String,
        value: String
    ) {
        loadedConfig[key] = value
        with(appPreferences.edit()) {
            putString(key, value)
            commit()
        }
    }
}
