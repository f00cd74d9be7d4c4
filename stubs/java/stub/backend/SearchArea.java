// Part of the backend stand-in (see StubBackend): search over the catalogue (search/catalogue.json). Suggestions and
// results are computed from the typed text; results are filtered by department (group_id) and facet values, sorted
// and paged as the request asks. Also the Taggstar social-proof stand-in: a message for each visited product that
// the catalogue counts views for (the app reaches it through its Taggstar base URL setting).
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

final class SearchArea implements StubBackend.Area {
    private static final String[][] FACETS = {{"brand", "Brand"}, {"colour", "Colour"}};
    private List<JSONObject> products;
    private JSONArray popularSearches;

    @Override
    public void register(StubBackend backend) throws Exception {
        JSONObject catalogue = new JSONObject(StubBackend.data("search/catalogue.json"));
        popularSearches = catalogue.getJSONArray("popularSearches");
        products = new ArrayList<>();
        for (int i = 0; i < catalogue.getJSONArray("products").length(); i++) {
            products.add(catalogue.getJSONArray("products").getJSONObject(i));
        }
        backend.handle("GET", "/api/search-domain/autosuggest/", exchange -> reply(exchange, () -> autosuggest(lastSegment(exchange))));
        backend.handle("GET", "/api/search-domain/recommendations/ac_popular_products", exchange -> reply(exchange,
                () -> response(new JSONObject().put("product_list", productList(products.subList(0, 6), true))).toString()));
        backend.handle("GET", "/api/search-domain/recommendations/ac_popular_suggestions", exchange -> reply(exchange, () -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < popularSearches.length(); i++) list.put(new JSONObject().put("title", popularSearches.getString(i)));
            return response(new JSONObject().put("product_list", list)).toString();
        }));
        backend.handle("POST", "/rest/bean/sdg/endeca/rest/ExternalRESTTypeAHeadSearchService/getSearchResults", exchange -> reply(exchange, () -> {
            JSONArray results = new JSONArray();
            for (String term : terms(query(exchange).getOrDefault("arg2", List.of("")).get(0))) {
                results.put(new JSONObject().put("linkText", term).put("url", "/search/" + term.replace(' ', '-') + ".end"));
            }
            return new JSONObject().put("searchResults", results).toString();
        }));
        backend.handle("GET", "/api/search-domain/search/", exchange -> reply(exchange, () -> search(lastSegment(exchange), query(exchange))));
        backend.handle("POST", "/api/v2/key/", exchange -> reply(exchange, () -> {
            JSONArray visited = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("products");
            JSONArray socialProof = new JSONArray();
            for (JSONObject product : products) {
                if (product.getInt("views") > 0 && visited.toString().contains("\"" + catalogueNumber(product) + "\"")) {
                    JSONObject message = new JSONObject().put("category", "views").put("code", "VIEWS")
                            .put("data", String.valueOf(product.getInt("views")))
                            .put("message", product.getInt("views") + " people viewed this today");
                    socialProof.put(new JSONObject().put("product", new JSONObject().put("id", catalogueNumber(product)))
                            .put("messages", new JSONArray().put(message)));
                }
            }
            return new JSONObject().put("result", new JSONObject().put("success", true)).put("socialProof", socialProof).toString();
        }));
    }

    private String autosuggest(String text) throws Exception {
        Set<String> brands = new LinkedHashSet<>();
        List<JSONObject> matching = matching(text);
        for (JSONObject product : matching) brands.add(product.getString("brand"));
        JSONObject autosuggest = new JSONObject().put("suggestions", new JSONArray(terms(text))).put("brands", new JSONArray(brands));
        return response(new JSONObject().put("autosuggest", autosuggest)
                .put("product_list", productList(matching.subList(0, Math.min(6, matching.size())), true))).toString();
    }

    /** The search terms that the text is part of: popular searches, then product titles. */
    private List<String> terms(String text) throws Exception {
        Set<String> terms = new LinkedHashSet<>();
        for (int i = 0; i < popularSearches.length(); i++) {
            if (contains(popularSearches.getString(i), text)) terms.add(popularSearches.getString(i));
        }
        for (JSONObject product : products) {
            if (contains(product.getString("title"), text)) terms.add(product.getString("title").toLowerCase());
        }
        return new ArrayList<>(terms);
    }

    private String search(String text, Map<String, List<String>> query) throws Exception {
        List<JSONObject> found = matching(text);
        String department = query.containsKey("filters[group_id]") ? query.get("filters[group_id]").get(0) : null;
        if (department != null) found.removeIf(product -> !product.optString("category").equals(department));
        JSONArray facets = new JSONArray();
        facets.put(facet("group_id", "Department", "category", "category", found));
        for (String[] facet : FACETS) {
            List<String> selected = query.get("filters[" + facet[0] + "]");
            facets.put(facet(facet[0], facet[1], "multiple", facet[0], found));
            if (selected != null) found.removeIf(product -> !selected.contains(product.optString(facet[0])));
        }
        Comparator<JSONObject> order = switch (query.getOrDefault("sort_by", List.of("")).get(0)) {
            case "price" -> Comparator.comparingDouble(product -> product.optDouble("price"));
            case "rating" -> Comparator.comparingDouble(product -> product.optDouble("rating"));
            case "new_in" -> Comparator.comparingInt(product -> -product.optInt("new"));
            case "brand_name" -> Comparator.comparing(product -> product.optString("brand"));
            default -> null;
        };
        if (order != null) found.sort(query.getOrDefault("sort_order", List.of("")).get(0).startsWith("desc") ? order.reversed() : order);
        int size = Integer.parseInt(query.getOrDefault("num_results_per_page", List.of("30")).get(0));
        int page = Integer.parseInt(query.getOrDefault("page", List.of("1")).get(0));
        List<JSONObject> shown = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        JSONObject meta = new JSONObject().put("num_results", found.size()).put("result_id", "result-" + text + "-" + page)
                .put("selected_category", new JSONObject().put("display_name", department == null ? text : department));
        return response(new JSONObject().put("product_list", productList(shown, false)).put("facet_list", facets).put("meta", meta)).toString();
    }

    private JSONObject facet(String id, String name, String type, String field, List<JSONObject> found) throws Exception {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject product : found) counts.merge(product.getString(field), 1, Integer::sum);
        JSONArray values = new JSONArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            values.put(new JSONObject().put("id", count.getKey()).put("name", count.getKey()).put("count", count.getValue()));
        }
        return new JSONObject().put("id", id).put("name", name).put("type", type).put("values", values);
    }

    private List<JSONObject> matching(String text) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : products) {
            if (contains(product.getString("title") + " " + product.getString("brand") + " " + product.getString("category"), text)) {
                found.add(product);
            }
        }
        return found;
    }

    private JSONArray productList(List<JSONObject> list, boolean suggestion) throws Exception {
        JSONArray array = new JSONArray();
        for (JSONObject product : list) {
            JSONObject price = new JSONObject().put("current", product.getDouble("price"));
            if (product.has("previous")) price.put("previous", product.getDouble("previous"));
            JSONObject item = new JSONObject().put("product_id", product.getInt("product_id")).put("title", product.getString("title"))
                    .put("brand", product.getString("brand")).put("price", price)
                    .put("url", "/" + product.getString("title").toLowerCase().replace(' ', '-') + "/" + product.getInt("product_id") + ".prd")
                    .put("image_url", "http://localhost:47810/images/" + product.getInt("product_id") + ".jpg")
                    .put("variation_id", product.getInt("product_id") + "-1").put("catalogueNumber", catalogueNumber(product));
            if (!suggestion) {
                item.put("productReviews", new JSONObject().put("averageStars", product.getDouble("rating")).put("reviewsCount", product.getInt("reviews")));
            }
            array.put(item);
        }
        return array;
    }

    private static String catalogueNumber(JSONObject product) throws Exception {
        return "C" + product.getInt("product_id");
    }

    private static boolean contains(String haystack, String text) {
        return !text.isBlank() && haystack.toLowerCase().contains(text.trim().toLowerCase());
    }

    private static JSONObject response(JSONObject response) throws Exception {
        return new JSONObject().put("type", "search").put("response", response);
    }

    private interface Json {
        String get() throws Exception;
    }

    private static void reply(HttpExchange exchange, Json json) throws IOException {
        try {
            StubBackend.send(exchange, 200, json.get());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static String lastSegment(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static Map<String, List<String>> query(HttpExchange exchange) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            String value = parts.length == 2 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            query.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), key -> new ArrayList<>()).add(value);
        }
        return query;
    }
}
