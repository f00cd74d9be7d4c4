// Stand-in for the app's backend (the retailer's servers cannot be had): a small in-process HTTP server that the
// tests and the launcher start on the address of the app's setting (res/values/config.xml). Each area of the backend
// is one class that registers its endpoints (AREAS below); they answer from the data files in stubs/backend
// (on the classpath under stub/backend) and from the state of the caller's session.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;

public final class StubBackend {
    /** An area of the backend: it registers its endpoints. */
    public interface Area {
        void register(StubBackend backend) throws Exception;
    }

    /** The areas served; an area adds itself here, one line each. */
    private static final Area[] AREAS = {
            new ConfigArea(),
            new SearchArea(),
            new SessionArea(),
            new SorryPageArea(),
            new OffersArea(),
            new LoginArea(),
            new WishlistArea(),
            new HomeShopArea(),
            new HelpArea(),
            new ChatArea(),
    };

    public static final String SESSION_COOKIE = "JSESSIONID";

    private final HttpServer server;
    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private StubBackend(HttpServer server) throws Exception {
        this.server = server;
        for (Area area : AREAS) area.register(this);
        server.createContext("/", exchange -> {
            try (exchange) {
                HttpHandler handler = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
                if (handler == null) send(exchange, 404, "");
                else handler.handle(exchange);
            }
        });
    }

    /** Starts the backend on the port of baseUrl (waiting up to a minute while another process holds the port). */
    public static StubBackend start(String baseUrl) throws Exception {
        InetSocketAddress address = new InetSocketAddress("localhost", URI.create(baseUrl).getPort());
        for (int attempt = 0; ; attempt++) {
            try {
                HttpServer server = HttpServer.create(address, 0);
                StubBackend backend = new StubBackend(server);
                server.start();
                return backend;
            } catch (BindException e) {
                if (attempt == 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a handler for one method and path; a path ending with "/" takes every path below it. */
    public void handle(String method, String path, HttpHandler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A handler that works with org.json, whose exceptions are checked. */
    public interface JsonHandler {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    /** Registers a JsonHandler as {@link #handle} does; a JSON error fails the request. */
    public void handleJson(String method, String path, JsonHandler handler) {
        handle(method, path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
    }

    private HttpHandler route(String method, String path) {
        HttpHandler handler = routes.get(method + " " + path);
        while (handler == null && path.length() > 1) {
            path = path.substring(0, path.lastIndexOf('/', path.length() - 2) + 1);
            handler = routes.get(method + " " + path);
        }
        return handler;
    }

    /** The caller's session (from its session cookie); a new one, with its cookie set, when create is true. */
    public Session session(HttpExchange exchange, boolean create) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair[0].equals(SESSION_COOKIE) && pair.length == 2 && sessions.containsKey(pair[1])) {
                    return sessions.get(pair[1]);
                }
            }
        }
        if (!create) return null;
        Session session = new Session(UUID.randomUUID().toString());
        sessions.put(session.id, session);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session.id + "; Path=/");
        return session;
    }

    /** The session with this id (what the backend keeps for it), or null. */
    public Session session(String id) {
        return sessions.get(id);
    }

    /** The data file stubs/backend/name, or null. */
    public static String data(String name) throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream(name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
