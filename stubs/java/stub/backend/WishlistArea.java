// Part of the backend stand-in (see StubBackend): the session's default wish list (api/v1/wishlists/default):
// list it, add an item (POST), add and remove several (PATCH), remove one (DELETE .../items/{id}) and ask whether a
// product is in it (HEAD ...?productId=). An item's id is its product id. Errors carry the service's codes.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WishlistArea implements StubBackend.Area {
    private static final String LIST = "/api/v1/wishlists/default";
    private static final String ITEMS = LIST + "/items";

    @Override
    public void register(StubBackend backend) {
        backend.handleJson("GET", LIST, exchange -> {
            Session session = backend.session(exchange, true);
            synchronized (session.wishlist) {
                StubBackend.send(exchange, 200, new JSONObject().put("id", "default").put("name", "Save For Later")
                        .put("added", now()).put("items", new JSONArray(session.wishlist.values())).toString());
            }
        });
        backend.handleJson("POST", ITEMS, exchange -> {
            Session session = backend.session(exchange, true);
            String productId = new JSONObject(body(exchange)).getString("productId");
            synchronized (session.wishlist) {
                if (session.wishlist.containsKey(productId)) {
                    StubBackend.send(exchange, 400, fail("WISHLISTSADDITEM04", "The item is already in the list.").toString());
                } else {
                    StubBackend.send(exchange, 200, add(session, productId).toString());
                }
            }
        });
        backend.handleJson("PATCH", ITEMS, exchange -> {
            Session session = backend.session(exchange, true);
            JSONObject request = new JSONObject(body(exchange));
            JSONObject response = new JSONObject().put("addItemsSuccess", new JSONArray())
                    .put("addItemsFail", new JSONArray()).put("removeItemsFail", new JSONArray());
            synchronized (session.wishlist) {
                JSONArray adds = request.optJSONArray("addItems");
                for (int i = 0; adds != null && i < adds.length(); i++) {
                    String productId = adds.getJSONObject(i).getString("productId");
                    if (session.wishlist.containsKey(productId)) {
                        response.getJSONArray("addItemsFail").put(fail("WISHLISTSBATCHITEMS04", "The item is already in the list.")
                                .put("data", new JSONObject().put("productId", productId)));
                    } else {
                        response.getJSONArray("addItemsSuccess").put(add(session, productId));
                    }
                }
                JSONArray removes = request.optJSONArray("removeItems");
                for (int i = 0; removes != null && i < removes.length(); i++) {
                    if (session.wishlist.remove(removes.getString(i)) == null) {
                        response.getJSONArray("removeItemsFail").put(fail("WISHLISTSBATCHITEMS05", "The item is not in the list.")
                                .put("data", removes.getString(i)));
                    }
                }
            }
            StubBackend.send(exchange, 200, response.toString());
        });
        backend.handleJson("DELETE", ITEMS + "/", exchange -> {
            Session session = backend.session(exchange, true);
            String id = exchange.getRequestURI().getPath().substring(ITEMS.length() + 1);
            synchronized (session.wishlist) {
                if (session.wishlist.remove(id) == null) {
                    StubBackend.send(exchange, 400, fail("WISHLISTSDELETEITEM05", "The item is not in the list.").toString());
                } else {
                    StubBackend.send(exchange, 204, "");
                }
            }
        });
        backend.handleJson("HEAD", ITEMS, exchange -> {
            Session session = backend.session(exchange, true);
            String query = exchange.getRequestURI().getQuery();
            String productId = query == null ? "" : query.replaceFirst(".*productId=([^&]*).*", "$1");
            synchronized (session.wishlist) {
                exchange.sendResponseHeaders(session.wishlist.containsKey(productId) ? 200 : 404, -1);
            }
        });
    }

    private static JSONObject add(Session session, String productId) throws JSONException {
        JSONObject item = new JSONObject().put("id", productId).put("productId", productId).put("quantity", 1)
                .put("images", new JSONArray()).put("added", now());
        session.wishlist.put(productId, item);
        return item;
    }

    private static JSONObject fail(String code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static String body(HttpExchange exchange) throws java.io.IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
