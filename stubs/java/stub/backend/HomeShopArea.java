// Part of the backend stand-in (see StubBackend): the legacy home screen (home/home-screen.json), the Amplience home
// content with its top picks (home/amplience-home.json), the departments
// with their sections and categories (home/departments.json), and the recommendations service: the products the
// caller's session viewed last (recently viewed) and the sponsored products and banner that Criteo would place
// (home/criteo.json), all from the catalogue home/products.json. The Criteo beacons point back at this backend,
// which records each one it receives (BEACONS).
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeShopArea implements StubBackend.Area {
    /** The Criteo beacon URLs received, in order. */
    public static final List<String> BEACONS = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubBackend backend) {
        backend.handle("POST", "/rest/model/sdg/content/screen/ScreenActor/getScreen",
                exchange -> StubBackend.send(exchange, 200, StubBackend.data("home/home-screen.json")));
        backend.handle("POST", "/api/v1/app-homescreen",
                exchange -> StubBackend.send(exchange, 200, StubBackend.data("home/amplience-home.json")));
        backend.handle("POST", "/rest/bean/sdg/content/departments/rest/ExternalRESTGetDepartmentsService/getDepartments",
                exchange -> StubBackend.send(exchange, 200, StubBackend.data("home/departments.json")));
        backend.handle("GET", "/criteo/beacon", exchange -> {
            BEACONS.add(exchange.getRequestURI().toString());
            StubBackend.send(exchange, 200, "");
        });
        backend.handle("POST", "/api/domain-recommendations/recommendations", exchange -> {
            try {
                recommendations(backend, exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
    }

    private static void recommendations(StubBackend backend, HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject catalogue = new JSONObject(StubBackend.data("home/products.json"));
        JSONArray placements = new JSONArray();
        JSONArray configs = body.getJSONArray("configs");
        for (int i = 0; i < configs.length(); i++) {
            JSONObject config = configs.getJSONObject(i);
            JSONObject rec = "criteo".equals(config.getString("provider"))
                    ? criteo(exchange, catalogue)
                    : recentlyViewed(backend.session(exchange, false), catalogue);
            placements.put(new JSONObject().put("provider", config.getString("provider"))
                    .put("placement", config.getString("placement")).put("rec", rec));
        }
        StubBackend.send(exchange, 200, placements.toString());
    }

    private static JSONObject recentlyViewed(Session session, JSONObject catalogue) throws IOException, JSONException {
        JSONArray products = new JSONArray();
        if (session != null) {
            for (int i = session.viewed.size() - 1; i >= 0; i--) {
                products.put(product(session.viewed.get(i), catalogue, null));
            }
        }
        return new JSONObject().put("title", "Recently viewed").put("productData", products);
    }

    private static JSONObject criteo(HttpExchange exchange, JSONObject catalogue) throws IOException, JSONException {
        JSONObject placement = new JSONObject(StubBackend.data("home/criteo.json"));
        String beacon = "//" + exchange.getRequestHeaders().getFirst("Host") + "/criteo/beacon?event=";
        JSONArray ids = placement.getJSONArray("products");
        JSONArray products = new JSONArray();
        for (int i = 0; i < ids.length(); i++) products.put(product(ids.getString(i), catalogue, beacon));
        return new JSONObject().put("title", placement.getString("title")).put("productData", products)
                .put("bannerData", placement.getJSONObject("banner"))
                .put("onLoadBeacon", "http:" + beacon + "load").put("onViewBeacon", "http:" + beacon + "view")
                .put("onClickBeacon", "http:" + beacon + "click");
    }

    /** A catalogue product as the recommendations service sends it; with Criteo's beacons when beacon is given. */
    private static JSONObject product(String id, JSONObject catalogue, String beacon) throws JSONException {
        JSONObject item = catalogue.getJSONObject(id);
        JSONObject product = new JSONObject().put("itemNumber", id).put("url", item.getString("url"))
                .put("title", item.getString("title")).put("brand", item.getString("brand"))
                .put("image", new JSONObject().put("url", item.getString("image")))
                .put("price", new JSONObject().put("current", item.getDouble("current")).put("previous", item.getDouble("previous")));
        if (beacon != null) {
            product.put("onLoadBeacon", "http:" + beacon + "load-" + id).put("onViewBeacon", "http:" + beacon + "view-" + id)
                    .put("onClickBeacon", "http:" + beacon + "click-" + id).put("url", beacon + "click-" + id);
        }
        return product;
    }
}
