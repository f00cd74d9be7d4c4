// Stand-in for Airship's UAirship (com.urbanairship, not served here), written from the app's callers: takeOff builds the
// device-side parts from the config (privacy manager, push manager, channel, contact, all kept in the SDK's preferences)
// and calls the ready callback; shared() hands out the instance that took off. Airship's servers are not rebuilt.
package com.urbanairship

import android.app.Application
import android.content.Context
import android.util.Log
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor(application: Application, options: AirshipConfigOptions) {

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    private val preferences = application.getSharedPreferences("com.urbanairship.preferences", Context.MODE_PRIVATE)
    val privacyManager = PrivacyManager(preferences)
    val pushManager = PushManager(application, preferences, options, privacyManager)
    val channel = AirshipChannel(preferences)
    val contact = Contact(preferences)

    companion object {
        private var instance: UAirship? = null
        private var takingOff = false
        private var logLevel = Log.INFO

        @JvmStatic
        fun takeOff(application: Application, options: AirshipConfigOptions, readyCallback: OnReadyCallback?) {
            takingOff = true
            logLevel = options.logLevel
            val airship = UAirship(application, options)
            instance = airship
            log("Airship taking off with app key ${options.appKey}, channel ${airship.channel.id}")
            readyCallback?.onAirshipReady(airship)
            takingOff = false
        }

        @JvmStatic
        fun shared(): UAirship = instance ?: throw IllegalStateException("Take off must be called before shared()")

        @JvmStatic
        fun isFlying(): Boolean = instance != null && !takingOff

        @JvmStatic
        fun isTakingOff(): Boolean = takingOff

        internal fun log(message: String) {
            if (Log.INFO >= logLevel) Log.i("Airship", message)
        }
    }
}
