// Stand-in for Firebase Remote Config's parameter value (see FirebaseRemoteConfig): the member the app calls.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
