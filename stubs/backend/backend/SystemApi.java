package backend;

import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.ok;

/** Stand-in for the app's backend: app meta (API.md §2.2 system/getAppVersion). */
public class SystemApi {
    private final Store store;

    public SystemApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("system/getAppVersion", this::getAppVersion);
    }

    /** The release in the store; its download_url is relative to this server. */
    private JsonObject getAppVersion(Request request) {
        JsonObject version = store.app_version.deepCopy();
        version.addProperty("download_url", request.baseUrl + store.app_version.get("download_url").getAsString());
        return ok(version);
    }
}
