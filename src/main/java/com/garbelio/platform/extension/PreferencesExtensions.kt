/*
 * Reads and writes typed SharedPreferences values. The getter or putter is chosen from the runtime
 * type of the default or the value.
 */
package com.garbelio.platform.extension

import android.content.SharedPreferences

/**
 * A null default, or any type other than Long, String, Int, Boolean or Float, throws
 * IllegalArgumentException. The cast to T is unchecked.
 */
fun <T> SharedPreferences.getPreference(name: String, default: T): T =
    when (default) {
        is Long -> this.getLong(name, default)
        is String -> this.getString(name, default)
        is Int -> this.getInt(name, default)
        is Boolean -> this.getBoolean(name, default)
        is Float -> this.getFloat(name, default)
        else -> throw IllegalArgumentException("This type cannot be loaded from Preferences")
    } as T

/**
 * run returns the editor from the chosen put call, and commit then writes synchronously and
 * returns a success flag. For example, 3 uses putInt and 3L uses putLong.
 */
fun <T> SharedPreferences.updatePreference(name: String, value: T) =
    this.edit().run {
        when (value) {
            is Long -> this.putLong(name, value)
            is String -> this.putString(name, value)
            is Int -> this.putInt(name, value)
            is Boolean -> this.putBoolean(name, value)
            is Float -> this.putFloat(name, value)
            else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
        }
    }.commit()
