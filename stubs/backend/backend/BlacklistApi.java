package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: the token owner's blacklist (API.md §2.10
 * user/addUserToBlackList, user/removeUserFromBlackList, user/getMyBlackList), kept in Content.blacklists.
 */
public class BlacklistApi {
    private final Content content;

    public BlacklistApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/addUserToBlackList", request -> blacklist(request, true));
        routes.put("user/removeUserFromBlackList", request -> blacklist(request, false));
        routes.put("user/getMyBlackList", this::getMyBlackList);
    }

    /** The users the token owner blacklisted, the latest first, with the time each was added. */
    private JsonObject getMyBlackList(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        List<JsonObject> items = new ArrayList<>();
        int id = 0;
        for (Map.Entry<String, String> edge : content.blacklists.entrySet()) {
            id++;
            String[] ends = edge.getKey().split(">");
            if (!ends[0].equals(user.user_uuid)) continue;
            User target = content.userByUuid(ends[1]);
            items.add(0, object("user_black_list_id", id, "to_user_uid", target.user_uuid, "to_user_nick_name", target.nick_name,
                    "to_user_headimg", AuthorApi.headimg(target, request.baseUrl),
                    "to_user_account_authentication", content.author(target).account_authentication, "updated_at", edge.getValue()));
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    private JsonObject blacklist(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        String edge = user.user_uuid + ">" + target.user_uuid;
        if (on) content.blacklists.putIfAbsent(edge, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        else content.blacklists.remove(edge);
        return ok(new JsonObject());
    }
}
