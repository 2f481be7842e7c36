/*
 * Test helper that talks HTTP to the test backend at pbx.base_url directly, outside the app.
 * loggedIn logs in there and copies the token and user fields into AppInfo and the app's
 * preferences; postAs logs in afresh to get a token and then sends one request with it.
 */
package com.pelrovik.pbx;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.ui.main.UserData;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A user who logged in on this phone earlier (LoginTest tests the login itself): the stand-in's user/login
 * answer is kept as the app keeps it after its own login, and the app has been visited, so Launch.app() opens
 * HomeActivity logged in.
 */
public final class Session {

    /**
     * Two accounts; loggedIn() without arguments uses the first.
     */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "pbx12345";
    public static final String OTHER_MOBILE = "13800000002";
    public static final String OTHER_PASSWORD = "pbx23456";

    private Session() {
    }

    public static void loggedIn() {
        loggedIn(MOBILE, PASSWORD);
    }

    public static void loggedIn(String mobile, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        body.addProperty("type", 1);
        // The answer nests the fields under data.result_data.data; a missing level makes
        // getAsJsonObject return null and the next call throw.
        JsonObject login = post("user/login", body).getAsJsonObject("data")
                .getAsJsonObject("result_data").getAsJsonObject("data");
        JsonObject token = login.getAsJsonObject("token");
        JsonObject user = login.getAsJsonObject("user_info");

        AppInfo info = AppInfo.getInstance();
        info.setTokenType(token.get("token_type").getAsString());
        info.setAccessToken(token.get("access_token").getAsString());
        info.setRefreshToken(token.get("refresh_token").getAsString());
        info.setUuid(user.get("user_uuid").getAsString());
        info.setNickName(user.get("nick_name").getAsString());
        // isLogined() is what screens such as the message tab check before sending requests.
        info.setLogined(true);
        Application app = RuntimeEnvironment.getApplication();
        UserData.saveUserData(info, app.getSharedPreferences("appPreference", Context.MODE_PRIVATE));
        // commit() writes synchronously, so the visited flag is stored before the test launches
        // the app.
        app.getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE).edit().putString("value", "true").commit();
    }

    /** One request to the backend stand-in, as the app sends it. */
    public static JsonObject post(String path, JsonObject body) {
        return post(path, body, null);
    }

    /** One request to the backend stand-in as the user, logged in on their own phone (with the user's token). */
    public static JsonObject postAs(String mobile, String path, JsonObject body) {
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        // The password comes from the backend's own user record, so any mobile it knows can be
        // used here.
        login.addProperty("password", PbxTestRunner.BACKEND.user(mobile).password);
        login.addProperty("type", 1);
        String token = post("user/login", login).getAsJsonObject("data").getAsJsonObject("result_data")
                .getAsJsonObject("data").getAsJsonObject("token").get("access_token").getAsString();
        return post(path, body, token);
    }

    private static JsonObject post(String path, JsonObject body, String token) {
        try {
            // PbxTestRunner sets pbx.base_url before any test runs, ending in the api path the
            // paths are relative to.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("pbx.base_url") + path).openConnection();
            connection.setRequestMethod("POST");
            if (token != null) {
                // Only postAs passes a token; post(path, body) sends the request without
                // Authorization.
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For an HTTP error status getInputStream throws IOException, which ends as an
            // AssertionError that fails the test.
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
