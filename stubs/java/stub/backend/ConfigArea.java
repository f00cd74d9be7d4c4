// Part of the backend stand-in (see StubBackend): the app's remote configuration, one data file per application
// key (config/<Application header>.json), and the Firebase Remote Config parameters (firebase-remote-config.json),
// published on the Remote Config stand-in's server when the backend starts.
package stub.backend;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

final class ConfigArea implements StubBackend.Area {
    @Override
    public void register(StubBackend backend) throws Exception {
        backend.handle("GET", "/configServer", exchange -> {
            String application = exchange.getRequestHeaders().getFirst("Application");
            String config = application == null ? null : StubBackend.data("config/" + application + ".json");
            StubBackend.send(exchange, config == null ? 404 : 200, config == null ? "" : config);
        });
        JSONObject parameters = new JSONObject(StubBackend.data("firebase-remote-config.json"));
        Map<String, Object> values = new HashMap<>();
        for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, parameters.get(key));
        }
        FirebaseRemoteConfig.getInstance().setServerValues(values);
    }
}
