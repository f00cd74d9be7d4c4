// Stand-in for Airship's UAirship (the Airship SDK is not served on Maven Central): the members the app calls.
// One instance for the process, with the contact (named user), the channel and the push manager.
package com.urbanairship;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship INSTANCE = new UAirship();

    private final Contact contact = new Contact();
    private final AirshipChannel channel = new AirshipChannel();
    private final PushManager pushManager = new PushManager();

    public static UAirship shared() {
        return INSTANCE;
    }

    public Contact getContact() {
        return contact;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
