// Part of the backend stand-in (see StubBackend): the chat assistant's server (the app posts to its cuiUrl,
// "converse"). It answers each message from cui/intents.json: the intent the app names (the greetings
// startCUINewCustomer and startCUIExistingCustomer, quick-menu and option choices) or, for typed text, the intent
// whose keywords the text holds most of (else "fallback"); the intent's elements are sent back with {input} and the
// message's entities filled in, under the conversation's id (a new one when the app sends none).
package stub.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ChatArea implements StubBackend.Area {
    @Override
    public void register(StubBackend backend) {
        backend.handle("POST", "/cui/converse", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                StubBackend.send(exchange, 200, answer(new JSONObject(body)));
            } catch (JSONException e) {
                StubBackend.send(exchange, 400, "");
            }
        });
    }

    /** The reply to one message: the elements of its intent, under the conversation's id. */
    private static String answer(JSONObject request) throws IOException, JSONException {
        JSONObject message = request.optJSONObject("message");
        if (message == null) message = new JSONObject();
        JSONObject intents = new JSONObject(StubBackend.data("cui/intents.json"));
        String input = message.optString("userInput");
        String intent = message.optString("intent");
        boolean named = intents.has(intent);
        if (!named) intent = match(intents, input);

        String elements = intents.getJSONObject(intent).getJSONArray("elements").toString()
                .replace("{input}", JSONObject.quote(input).replaceAll("^\"|\"$", ""));
        JSONObject entity = message.optJSONObject("entity");
        if (entity != null) {
            for (Iterator<String> keys = entity.keys(); keys.hasNext(); ) {
                String key = keys.next();
                elements = elements.replace("{" + key + "}", entity.getString(key));
            }
        }
        String confidence = named || !intent.equals("fallback") ? "high" : "low";
        JSONObject response = new JSONObject()
                .put("elements", new JSONArray(elements))
                .put("conversationID", request.optString("conversationID", UUID.randomUUID().toString()))
                .put("tracking", new JSONObject()
                        .put("highestIntent", new JSONObject().put("name", intent).put("confidenceLevel", confidence))
                        .put("ga", new JSONObject().put("intentDimension", intent)));
        return response.toString();
    }

    /** The intent whose keywords occur most in the text; "fallback" when none does. */
    private static String match(JSONObject intents, String input) throws JSONException {
        String text = input.toLowerCase(Locale.ROOT);
        String best = "fallback";
        int bestHits = 0;
        for (Iterator<String> names = intents.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONArray keywords = intents.getJSONObject(name).optJSONArray("keywords");
            int hits = 0;
            for (int i = 0; keywords != null && i < keywords.length(); i++) {
                if (text.contains(keywords.getString(i))) hits++;
            }
            if (hits > bestHits) {
                best = name;
                bestHits = hits;
            }
        }
        return best;
    }
}
