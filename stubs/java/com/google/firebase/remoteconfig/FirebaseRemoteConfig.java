// Stand-in for Firebase Remote Config (firebase-config is not served on Maven Central): the members the app calls.
// Fetching reads the parameters, a JSON object, from the URL that the app's setting
// R.string.firebase_remote_config_url names (the backend stand-in serves it); activating makes them the values read.
package com.google.firebase.remoteconfig;

import com.garbelio.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final String url;
    private volatile Map<String, String> fetched = new HashMap<>();
    private volatile Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        this.url = app.getApplicationContext().getString(R.string.firebase_remote_config_url);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(EXECUTOR, () -> {
            fetch();
            return activateFetched();
        });
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    /** There is no real-time channel here: the listener is never called. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : active.entrySet()) {
            String value = entry.getValue();
            all.put(entry.getKey(), () -> value);
        }
        return all;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    private void fetch() throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key).toString());
            }
            fetched = values;
        }
    }

    private boolean activateFetched() {
        boolean changed = !fetched.equals(active);
        active = fetched;
        return changed;
    }
}
