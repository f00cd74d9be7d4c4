// Stand-in for Airship's Contact (com.urbanairship.contacts, not served here): the named user that the app identifies
// the device with, kept in the SDK's preferences.
package com.urbanairship.contacts

import android.content.SharedPreferences

class Contact internal constructor(private val preferences: SharedPreferences) {
    val namedUserId: String? get() = preferences.getString("named_user_id", null)

    fun identify(namedUserId: String) {
        preferences.edit().putString("named_user_id", namedUserId).apply()
    }
}
