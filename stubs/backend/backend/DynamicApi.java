package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: the following feed (API.md §2.12): the models, motions, articles
 * and illustrations of the users the token owner follows, newest first, and the followed users
 * whose main page the owner opened most (Messages.visited).
 */
public class DynamicApi {
    private static final int VISITED_USERS = 10;

    private final Content content;

    public DynamicApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/getMostFrequentlyVisitedUserList", this::getMostFrequentlyVisitedUserList);
        routes.put("user/getSocialUpdateList", this::getSocialUpdateList);
    }

    private boolean follows(User user, User target) {
        return content.follows.contains(user.user_uuid + ">" + target.user_uuid);
    }

    /** Followed users with a visit, most visits first (then by user_id), at most 10. */
    private JsonObject getMostFrequentlyVisitedUserList(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        List<User> visited = new ArrayList<>();
        for (String edge : content.follows) {
            if (!edge.startsWith(user.user_uuid + ">")) continue;
            User target = content.userByUuid(edge.substring(edge.indexOf('>') + 1));
            if (content.messages.visits(user, target) > 0) visited.add(target);
        }
        visited.sort(Comparator.comparingInt((User target) -> -content.messages.visits(user, target)).thenComparingInt(target -> target.user_id));
        JsonArray list = new JsonArray();
        for (User target : visited.subList(0, Math.min(VISITED_USERS, visited.size()))) {
            list.add(object("uid", target.user_uuid, "nick_name", target.nick_name, "headimg", AuthorApi.headimg(target, request.baseUrl),
                    "account_authentication", content.author(target).account_authentication));
        }
        return ok(list);
    }

    /** One feed entry: an item, its author, and how long ago it came out. */
    private static class Update {
        int work_type_id;
        String uuid;
        String name;
        User author;
        String created_at;
        boolean liked;
    }

    private Update update(int workTypeId, String uuid, String name, User author, String createdAt, boolean liked) {
        Update update = new Update();
        update.work_type_id = workTypeId;
        update.uuid = uuid;
        update.name = name;
        update.author = author;
        update.created_at = createdAt;
        update.liked = liked;
        return update;
    }

    /** The items of the followed users, newest first, paged; page 1 moves the read mark of the feed. */
    private JsonObject getSocialUpdateList(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        if (request.num("current_page") <= 1) {
            content.messages.read(user, "social_update", -1, -1);
        }
        List<Update> updates = new ArrayList<>();
        for (Content.Work work : content.works) {
            if (follows(user, work.author)) {
                updates.add(update(work.work_type_id, work.work_uuid, work.work_name, work.author, work.created_at,
                        work.likers.contains(user.user_uuid)));
            }
        }
        for (Content.Article article : content.articles) {
            if (follows(user, article.author)) {
                updates.add(update(3, article.article_uuid, article.name, article.author, article.created_at,
                        article.likers.contains(user.user_uuid)));
            }
        }
        for (Content.Illustration illustration : content.illustrations) {
            if (follows(user, illustration.author)) {
                updates.add(update(4, illustration.illustration_uuid, illustration.name, illustration.author,
                        illustration.created_at, illustration.likers.contains(user.user_uuid)));
            }
        }
        updates.sort(Comparator.comparing((Update update) -> update.created_at).reversed());
        LocalDateTime now = content.messages.now();
        List<JsonObject> items = new ArrayList<>();
        for (Update update : updates) {
            items.add(object("work_type_id", update.work_type_id, "work_uuid", update.uuid, "name", update.name,
                    "cover", request.baseUrl + "files/" + update.uuid + ".png", "user_uid", update.author.user_uuid,
                    "nick_name", update.author.nick_name, "headimg", AuthorApi.headimg(update.author, request.baseUrl),
                    "account_authentication", content.author(update.author).account_authentication,
                    "created_at", update.created_at, "created_at_human", human(Messages.parse(update.created_at), now),
                    "like_status", update.liked ? 1 : 0));
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前" within 30 days, else the date. */
    private static String human(LocalDateTime time, LocalDateTime now) {
        Duration ago = Duration.between(time, now);
        if (ago.toMinutes() < 1) return "刚刚";
        if (ago.toHours() < 1) return ago.toMinutes() + "分钟前";
        if (ago.toDays() < 1) return ago.toHours() + "小时前";
        if (ago.toDays() < 30) return ago.toDays() + "天前";
        return time.toLocalDate().toString();
    }
}
