// Stand-in for Airship's AirshipChannel (com.urbanairship.channel, not served here): the device's channel id, made on
// the first take-off and kept in the SDK's preferences (Airship's server, which would issue it, can't be had).
package com.urbanairship.channel

import android.content.SharedPreferences
import java.util.UUID

class AirshipChannel internal constructor(private val preferences: SharedPreferences) {
    val id: String? get() = preferences.getString("channel_id", null)

    init {
        if (id == null) preferences.edit().putString("channel_id", UUID.randomUUID().toString()).apply()
    }
}
