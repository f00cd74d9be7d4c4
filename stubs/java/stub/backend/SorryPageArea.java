// Part of the backend stand-in (see StubBackend): the content of the "service unavailable" page (sorry-page.json).
package stub.backend;

final class SorryPageArea implements StubBackend.Area {
    @Override
    public void register(StubBackend backend) {
        backend.handle("GET", "/sorry.page", exchange -> StubBackend.send(exchange, 200, StubBackend.data("sorry-page.json")));
    }
}
