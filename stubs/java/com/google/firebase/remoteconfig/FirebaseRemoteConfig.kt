// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served here), written from the app's
// FirebaseRemoteConfigurationDataSource. The values that the Remote Config server would hold are set through
// setServerValues (by a test or the backend stand-in); fetch copies them to the device and activate makes them the
// ones the getters answer (a key with no value answers false, 0 or ""). When new server values change keys and the
// app listens for real-time updates, they are fetched and the listeners told which keys changed, as the real-time
// service would. No network.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig private constructor() {
    private var serverValues = mapOf<String, String>()
    private var fetchedValues: Map<String, String>? = null
    private var activeValues = mapOf<String, String>()
    private val updateListeners = CopyOnWriteArrayList<ConfigUpdateListener>()

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = activeValues.mapValues { FirebaseRemoteConfigValue(it.value) }

    /** Publishes [values] on the stand-in's server (each value as its string). */
    fun setServerValues(values: Map<String, Any>) {
        val changed = synchronized(this) {
            val newValues = values.mapValues { it.value.toString() }
            val keys = (newValues.keys + serverValues.keys).filter { newValues[it] != serverValues[it] }.toSet()
            serverValues = newValues
            if (keys.isNotEmpty() && updateListeners.isNotEmpty()) fetchedValues = newValues
            keys
        }
        if (changed.isNotEmpty()) updateListeners.forEach { it.onUpdate(ConfigUpdate(changed)) }
    }

    /** Makes the fetched values active; the result tells whether there were fetched values to activate. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val fetched = fetchedValues ?: return Tasks.forResult(false)
        activeValues = fetched
        fetchedValues = null
        return Tasks.forResult(true)
    }

    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        fetchedValues = serverValues
        return activate()
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        updateListeners.add(listener)
    }

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    @Synchronized
    fun getString(key: String): String = activeValues[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
