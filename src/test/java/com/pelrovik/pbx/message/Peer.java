package com.pelrovik.pbx.message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.Session;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A user of the stand-in acting from their own phone (the second user of a job, or the app's user
 * before the app starts): logs in once, then sends requests with their token as their app does.
 */
final class Peer {

    final String uuid;
    final String nickName;
    private final String token;

    private Peer(String uuid, String nickName, String token) {
        this.uuid = uuid;
        this.nickName = nickName;
        this.token = token;
    }

    static Peer logIn(String mobile, String password) {
        JsonObject login = Session.post("user/login", body("mobile", mobile, "password", password, "type", 1))
                .getAsJsonObject("data").getAsJsonObject("result_data").getAsJsonObject("data");
        JsonObject user = login.getAsJsonObject("user_info");
        return new Peer(user.get("user_uuid").getAsString(), user.get("nick_name").getAsString(),
                login.getAsJsonObject("token").get("access_token").getAsString());
    }

    /** {"k1": v1, ...}: numbers and JSON stay what they are, everything else is a string. */
    static JsonObject body(Object... keysAndValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Number) body.addProperty((String) keysAndValues[i], (Number) value);
            else if (value instanceof JsonElement) body.add((String) keysAndValues[i], (JsonElement) value);
            else body.addProperty((String) keysAndValues[i], String.valueOf(value));
        }
        return body;
    }

    /** One request with this user's token; returns result_data.data (fails the test on a status other than 1). */
    JsonObject post(String path, Object... keysAndValues) {
        JsonObject data = send(path, body(keysAndValues)).getAsJsonObject("data");
        if (data.get("status").getAsInt() != 1) {
            throw new AssertionError(path + ": " + data.get("message").getAsString());
        }
        return data.getAsJsonObject("result_data");
    }

    private JsonObject send(String path, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("pbx.base_url") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
