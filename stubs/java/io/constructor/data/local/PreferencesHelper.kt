// Stand-in for Constructor's io.constructor.data.local.PreferencesHelper: the settings kept on the device (API key,
// service URL, client id and session), in the SharedPreferences that AppModule provides.
package io.constructor.data.local

import android.content.SharedPreferences
import java.util.UUID

class PreferencesHelper(private val preferences: SharedPreferences) {

    var apiKey: String
        get() = preferences.getString(API_KEY, "")!!
        set(value) = preferences.edit().putString(API_KEY, value).apply()

    var serviceUrl: String
        get() = preferences.getString(SERVICE_URL, "")!!
        set(value) = preferences.edit().putString(SERVICE_URL, value).apply()

    /** The client id: made once for this install, replaced by generateNewClientId. */
    var id: String
        get() = preferences.getString(CLIENT_ID, null) ?: UUID.randomUUID().toString().also { id = it }
        set(value) = preferences.edit().putString(CLIENT_ID, value).apply()

    /** The session number: a new session starts after [SESSION_TIMEOUT] ms without activity. */
    fun getSessionId(): Int {
        val now = System.currentTimeMillis()
        var session = preferences.getInt(SESSION_ID, 1)
        if (now - preferences.getLong(LAST_ACTIVITY, now) > SESSION_TIMEOUT) session++
        preferences.edit().putInt(SESSION_ID, session).putLong(LAST_ACTIVITY, now).apply()
        return session
    }

    private companion object {
        const val API_KEY = "api_key"
        const val SERVICE_URL = "service_url"
        const val CLIENT_ID = "client_id"
        const val SESSION_ID = "session_id"
        const val LAST_ACTIVITY = "last_activity"
        const val SESSION_TIMEOUT = 30 * 60 * 1000L
    }
}
