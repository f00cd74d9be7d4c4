/*
 * Property delegate for one SharedPreferences key and its default. Reads and writes go through the
 * getPreference and updatePreference extensions. asFlow streams the current value and then each
 * later change to that key.
 */
package com.garbelio.platform.utils.delegate

import android.content.SharedPreferences
import com.garbelio.platform.extension.getPreference
import com.garbelio.platform.extension.updatePreference
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SharedPreferencesDelegate<T>(private val preferences: SharedPreferences,
                                   val name: String,
                                   val default: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
    }

    /**
     * This method-level T shadows the class T, so these helpers are generic per call; the class
     * methods pass their own T through.
     */
    private fun <T> findPreference(name: String, default: T): T = preferences.getPreference(name, default)

    private fun <T> putPreference(name: String, value: T): Boolean = preferences.updatePreference(name, value)

    fun asFlow(): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (name == key) {
                trySend(findPreference(name, default))
            }
        }

        // Emits the stored value first, so collectors start with a value before any change
        // arrives.
        trySend(findPreference(name, default))
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // Runs when the collector cancels or the channel closes, and removes the listener from the
        // preferences.
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
