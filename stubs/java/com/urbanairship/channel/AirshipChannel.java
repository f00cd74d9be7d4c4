// Stand-in for Airship's channel (see com.urbanairship.UAirship): this installation's channel id.
package com.urbanairship.channel;

import java.util.UUID;

public class AirshipChannel {
    private final String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }
}
