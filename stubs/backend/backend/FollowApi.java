package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: follows (API.md §2.10 user/followUser, user/cancelFollowUser,
 * user/getTargetUserFollowed, user/getTargetUserFans), kept in Content.follows. A list row's
 * status is the viewer's relation to the user of the row (Content.followShip).
 */
public class FollowApi {
    private final Content content;

    public FollowApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/followUser", request -> follow(request, true));
        routes.put("user/cancelFollowUser", request -> follow(request, false));
        routes.put("user/getTargetUserFollowed", request -> list(request, true));
        routes.put("user/getTargetUserFans", request -> list(request, false));
    }

    /** Adds or removes the edge token owner → target; answers the new relation (1 follows, 2 mutual; 0 after a cancel). */
    private JsonObject follow(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        String edge = user.user_uuid + ">" + target.user_uuid;
        if (on) content.follows.add(edge);
        else content.follows.remove(edge);
        return ok(object("status", content.followShip(user, target)));
    }

    /**
     * The users target_user_uid follows (followed) or who follow it (fans), newest edge first, as
     * the viewer sees them; keyword ("" = all) filters by nick name.
     */
    private JsonObject list(Request request, boolean followed) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        User viewer = content.viewer(request);
        String prefix = followed ? "to_user_" : "from_user_";
        List<JsonObject> items = new ArrayList<>();
        int id = 0;
        for (String edge : content.follows) {
            id++;
            String[] ends = edge.split(">");
            if (!(followed ? ends[0] : ends[1]).equals(target.user_uuid)) continue;
            User other = content.userByUuid(followed ? ends[1] : ends[0]);
            if (!other.nick_name.contains(request.str("keyword"))) continue;
            Content.Author extra = content.author(other);
            items.add(0, object("user_followship_id", id, prefix + "headimg", AuthorApi.headimg(other, request.baseUrl),
                    prefix + "id", other.user_id, prefix + "introduction", extra.introduction,
                    prefix + "nick_name", other.nick_name, prefix + "uid", other.user_uuid,
                    "status", content.followShip(viewer, other), prefix + "account_authentication", extra.account_authentication));
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }
}
