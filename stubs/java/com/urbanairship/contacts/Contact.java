// Stand-in for Airship's Contact (see com.urbanairship.UAirship): the named user the app identifies.
package com.urbanairship.contacts;

public class Contact {
    private volatile String namedUserId;

    public void identify(String externalId) {
        namedUserId = externalId;
    }

    public String getNamedUserId() {
        return namedUserId;
    }
}
