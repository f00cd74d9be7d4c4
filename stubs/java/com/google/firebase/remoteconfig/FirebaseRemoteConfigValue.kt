// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config, not served here): one active value.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value
}
