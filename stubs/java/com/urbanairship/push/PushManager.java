// Stand-in for Airship's push manager (see com.urbanairship.UAirship): whether the user enabled notifications.
package com.urbanairship.push;

public class PushManager {
    private volatile boolean userNotificationsEnabled;

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
