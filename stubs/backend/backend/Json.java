package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Stand-in for the app's backend: small builders for the JSON answers of the content paths. */
public class Json {

    /** {"k1": v1, "k2": v2, ...}: values are strings, numbers or JSON elements; null is written as "". */
    public static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof JsonElement) object.add(key, (JsonElement) value);
            else if (value instanceof Number) object.addProperty(key, (Number) value);
            else object.addProperty(key, value == null ? "" : value.toString());
        }
        return object;
    }

    public static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    public static JsonArray named(List<Content.Named> values) {
        JsonArray array = new JsonArray();
        for (Content.Named value : values) array.add(object("id", value.id, "name", value.name));
        return array;
    }

    /**
     * The page (1-based; below 1 reads as 1) of perPage items (0 reads as 20) in the paginator keys:
     * current_page echoes the page asked for, data is empty past the end, total counts all items.
     */
    public static JsonObject page(List<JsonObject> items, int page, int perPage) {
        if (page < 1) page = 1;
        if (perPage <= 0) perPage = 20;
        JsonArray data = new JsonArray();
        int from = (page - 1) * perPage;
        for (int i = from; i < Math.min(items.size(), from + perPage); i++) data.add(items.get(i));
        return object("current_page", page, "data", data, "total", items.size(), "per_page", perPage,
                "last_page", Math.max(1, (items.size() + perPage - 1) / perPage),
                "from", data.size() == 0 ? 0 : from + 1, "to", from + data.size());
    }
}
