// Part of the backend stand-in (see StubBackend): what the backend keeps for one session.
package stub.backend;

public final class Session {
    public final String id;
    public volatile int basketCount;
    /** The product ids whose pages the session opened, oldest first. */
    public final java.util.List<String> viewed = new java.util.concurrent.CopyOnWriteArrayList<>();

    Session(String id) {
        this.id = id;
    }
}
