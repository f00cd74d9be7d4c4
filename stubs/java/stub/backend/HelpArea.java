// Part of the backend stand-in (see StubBackend): the help centre. help/help.json (at the remote configuration's
// helpURL) lists the sections, their questions for each platform and the HTML answers; help/articles.json holds the
// help articles that "link" sections open, served as HTML pages (/help/<name>.page).
package stub.backend;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

final class HelpArea implements StubBackend.Area {
    @Override
    public void register(StubBackend backend) {
        backend.handle("GET", "/help/help.json", exchange -> StubBackend.send(exchange, 200, StubBackend.data("help/help.json")));
        backend.handle("GET", "/help/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/help/".length());
            byte[] page;
            try {
                JSONObject article = new JSONObject(StubBackend.data("help/articles.json")).getJSONObject(name);
                String title = article.getString("title");
                page = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                        + article.getString("body") + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                StubBackend.send(exchange, 404, "");
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
    }
}
