// Part of the backend stand-in (see StubBackend): the app's remote configuration, one data file per application
// key (config/<Application header>.json), and the Firebase Remote Config parameters (firebase-remote-config.json).
package stub.backend;

final class ConfigArea implements StubBackend.Area {
    @Override
    public void register(StubBackend backend) {
        backend.handle("GET", "/configServer", exchange -> {
            String application = exchange.getRequestHeaders().getFirst("Application");
            String config = application == null ? null : StubBackend.data("config/" + application + ".json");
            StubBackend.send(exchange, config == null ? 404 : 200, config == null ? "" : config);
        });
        backend.handle("GET", "/firebase/remoteConfig", exchange ->
                StubBackend.send(exchange, 200, StubBackend.data("firebase-remote-config.json")));
    }
}
