// Stand-in for Firebase Remote Config's real-time update (see FirebaseRemoteConfig): the member the app calls.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
