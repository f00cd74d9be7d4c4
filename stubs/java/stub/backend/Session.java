// Part of the backend stand-in (see StubBackend): what the backend keeps for one session.
package stub.backend;

public final class Session {
    public final String id;
    public volatile int basketCount;

    Session(String id) {
        this.id = id;
    }
}
