// Stand-in for Firebase Remote Config's real-time update types (firebase-config, not served here): the update (the keys
// that changed on the server), its listener, and the error the listener can be told of.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
