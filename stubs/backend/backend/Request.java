package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's backend: one call as a handler sees it. The app posts JSON, and the body
 * is read as JSON whatever the Content-Type header says; an empty body reads as {}.
 */
public class Request {
    public final String path;//relative to /api/app/v1/, e.g. "user/login"
    public final String baseUrl;//"http://127.0.0.1:PORT/"
    public final byte[] bytes;
    private final String authorization;
    private final Store store;
    private JsonObject body;

    Request(HttpExchange exchange, String path, String baseUrl, Store store) throws IOException {
        this.path = path;
        this.baseUrl = baseUrl;
        this.bytes = exchange.getRequestBody().readAllBytes();
        this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        this.store = store;
    }

    public JsonObject body() {
        if (body == null) {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        return body;
    }

    /** The string under key, "" when the app left it out (Gson drops null fields). */
    public String str(String key) {
        JsonElement value = body().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The number under key, 0 when the app left it out. */
    public int num(String key) {
        JsonElement value = body().get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** The user whose token came as "Authorization: Bearer <token>", or null. */
    public User user() {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return store.userByToken(authorization.substring("Bearer ".length()).trim());
    }
}
