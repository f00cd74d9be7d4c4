// Part of the backend stand-in (see StubBackend): sign-in, the signed-in check and sign-out of
// rest/bean/sdg/rest/External*Service, checked against the user table (users.json). The request body holds
// arg1..arg9 (uuid, secret, api key, e-mail or account number, password, postcode, device print, redirect,
// date of birth or profile id; loginWithToken: arg4 is the refresh token). Errors come back as the service's codes:
// SD401 wrong details, SD103 date of birth needed, SD201 token refused. A signed-in session keeps its profile.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginArea implements StubBackend.Area {
    private static final String PATH = "/rest/bean/sdg/rest/";
    private JSONArray users;

    @Override
    public void register(StubBackend backend) throws Exception {
        users = new JSONArray(StubBackend.data("users.json"));
        backend.handleJson("POST", PATH + "ExternalRESTLoginService/authenticate", exchange -> {
            JSONObject body = body(exchange);
            JSONObject user = user(body);
            if (user == null) error(exchange, "SD401");
            else if (user.has("dateOfBirth")) error(exchange, "SD103");
            else signIn(backend, exchange, user.getJSONArray("profiles"));
        });
        backend.handleJson("POST", PATH + "ExternalRESTLoginService/authenticateWithDateOfBirth", exchange -> {
            JSONObject body = body(exchange);
            JSONObject user = user(body);
            if (user == null || !body.optString("arg9").equals(user.optString("dateOfBirth"))) error(exchange, "SD401");
            else signIn(backend, exchange, user.getJSONArray("profiles"));
        });
        backend.handleJson("POST", PATH + "ExternalRESTLoginService/authenticateWithProfileId", exchange -> {
            JSONObject body = body(exchange);
            JSONObject user = user(body);
            JSONObject profile = user == null ? null : profile(user, body.optString("arg9"));
            if (profile == null) error(exchange, "SD401");
            else signIn(backend, exchange, new JSONArray().put(profile));
        });
        backend.handleJson("POST", PATH + "ExternalRESTLoginService/loginWithToken", exchange -> {
            String token = body(exchange).optString("arg4");
            for (int i = 0; i < users.length(); i++) {
                JSONArray profiles = users.getJSONObject(i).getJSONArray("profiles");
                for (int j = 0; j < profiles.length(); j++) {
                    if (profiles.getJSONObject(j).getString("refreshToken").equals(token)) {
                        signIn(backend, exchange, new JSONArray().put(profiles.getJSONObject(j)));
                        return;
                    }
                }
            }
            error(exchange, "SD201");
        });
        backend.handleJson("POST", PATH + "ExternalRESTIsLoggedInService/isSecureLoggedIn", exchange -> {
            Session session = backend.session(exchange, false);
            JSONObject profile = session == null ? null : session.profile;
            if (profile == null) error(exchange, "SD401");
            else StubBackend.send(exchange, 200, new JSONObject().put("userFirstName", profile.getString("userFirstName"))
                    .put("userProfileId", profile.getString("userProfileId")).toString());
        });
        backend.handleJson("POST", PATH + "ExternalRESTLogoutService/logout", exchange -> {
            Session session = backend.session(exchange, false);
            if (session != null) session.profile = null;
            StubBackend.send(exchange, 200, "{}");
        });
    }

    private static JSONObject body(HttpExchange exchange) throws java.io.IOException, JSONException {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The user whose e-mail or account number, password and (when set) postcode match the body's arg4..arg6. */
    private JSONObject user(JSONObject body) throws JSONException {
        String id = URLDecoder.decode(body.optString("arg4"), StandardCharsets.UTF_8);
        String password = URLDecoder.decode(body.optString("arg5"), StandardCharsets.UTF_8);
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            boolean idMatches = id.equalsIgnoreCase(user.getString("email")) || (!id.isEmpty() && id.equals(user.getString("accountNo")));
            String postcode = user.getString("postcode");
            if (idMatches && password.equals(user.getString("password"))
                    && (postcode.isEmpty() || postcode.equalsIgnoreCase(body.optString("arg6")))) return user;
        }
        return null;
    }

    private static JSONObject profile(JSONObject user, String profileId) throws JSONException {
        JSONArray profiles = user.getJSONArray("profiles");
        for (int i = 0; i < profiles.length(); i++) {
            if (profiles.getJSONObject(i).getString("userProfileId").equals(profileId)) return profiles.getJSONObject(i);
        }
        return null;
    }

    /** One profile signs the session in; several are listed for the app to choose from. */
    private static void signIn(StubBackend backend, HttpExchange exchange, JSONArray profiles) throws java.io.IOException, JSONException {
        Session session = backend.session(exchange, true);
        JSONArray listed = new JSONArray();
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject profile = new JSONObject(profiles.getJSONObject(i).toString());
            profile.remove("refreshToken");
            listed.put(profile);
        }
        JSONObject response = new JSONObject().put("users", listed);
        if (profiles.length() == 1) {
            JSONObject profile = profiles.getJSONObject(0);
            session.profile = profile;
            response.put("access_token", UUID.randomUUID().toString()).put("refresh_token", profile.getString("refreshToken"))
                    .put("currentBasketCount", session.basketCount).put("userFirstName", profile.getString("userFirstName"))
                    .put("userProfileId", profile.getString("userProfileId"));
        }
        StubBackend.send(exchange, 200, response.toString());
    }

    private static void error(HttpExchange exchange, String code) throws java.io.IOException, JSONException {
        String message = code.equals("SD401") ? "The details you entered do not match our records." : code.equals("SD201")
                ? "Please sign in with your password." : "Please enter your date of birth.";
        StubBackend.send(exchange, 200, new JSONObject().put("errorCode", code).put("errorMessage", message).toString());
    }
}
