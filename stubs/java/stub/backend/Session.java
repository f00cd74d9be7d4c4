// Part of the backend stand-in (see StubBackend): what the backend keeps for one session.
package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

public final class Session {
    public final String id;
    public volatile int basketCount;
    /** The signed-in profile (LoginArea), or null. */
    public volatile JSONObject profile;
    /** The wish list's items by product id (WishlistArea). */
    public final Map<String, JSONObject> wishlist = new LinkedHashMap<>();
    /** The product ids whose pages the session opened, oldest first. */
    public final java.util.List<String> viewed = new java.util.concurrent.CopyOnWriteArrayList<>();

    Session(String id) {
        this.id = id;
    }
}
