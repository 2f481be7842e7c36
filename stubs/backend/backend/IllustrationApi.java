package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: illustrations (API.md §2.4 home block, §2.6 vocabularies, §2.9):
 * the home block, categories and content types, details, visits, the author's other
 * illustrations, likes and collects.
 */
public class IllustrationApi {
    static final int ERR_NO_ILLUSTRATION = 90000;

    private final Content content;

    public IllustrationApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("illustration/getHomePageIllustrationList", this::getHomePageIllustrationList);
        routes.put("illustration/getIllustrationCategoies", request -> ok(Json.named(content.illustration_categories)));
        routes.put("illustration/getIllustrationContentTypes", request -> ok(Json.named(content.illustration_content_types)));
        routes.put("illustration/getIllustrationDetails", this::getIllustrationDetails);
        routes.put("illustration/updateIllustrationVisitCount", this::updateIllustrationVisitCount);
        routes.put("illustration/getUserOtherIllustrations", this::getUserOtherIllustrations);
        routes.put("illustration/likeIllustration", request -> like(request, true));
        routes.put("illustration/cancelLikeIllustration", request -> like(request, false));
        routes.put("illustration/collectIllustration", request -> collect(request, true));
        routes.put("illustration/cancelCollectIllustration", request -> collect(request, false));
    }

    /** One illustration in the keys of every list that shows illustrations. */
    static JsonObject summary(Content.Illustration illustration, User viewer, String baseUrl) {
        return object("illustration_id", illustration.illustration_id, "illustration_uuid", illustration.illustration_uuid,
                "illustration_category_id", illustration.illustration_category_id,
                "illustration_content_type_id", illustration.illustration_content_type_id,
                "name", illustration.name, "introduction", illustration.introduction,
                "cover", baseUrl + "files/" + illustration.illustration_uuid + ".png",
                "visited_count", illustration.visited_count, "liked_count", illustration.liked_count,
                "collected_count", illustration.collected_count, "commented_count", illustration.commented_count,
                "user_uid", illustration.author.user_uuid, "nick_name", illustration.author.nick_name,
                "audited_at", illustration.created_at, "published_at", illustration.created_at,
                "created_at", illustration.created_at,
                "like_status", viewer != null && illustration.likers.contains(viewer.user_uuid) ? 1 : 0);
    }

    /** The viewer's next batch of 6 (Content.nextHomeIllustrations): each call shows the next ones. */
    private JsonObject getHomePageIllustrationList(Request request) {
        User viewer = content.viewer(request);
        JsonArray list = new JsonArray();
        for (Content.Illustration illustration : content.nextHomeIllustrations(viewer)) {
            list.add(summary(illustration, viewer, request.baseUrl));
        }
        return ok(list);
    }

    private JsonObject getIllustrationDetails(Request request) {
        Content.Illustration illustration = content.illustration(request.str("illustration_uuid"));
        if (illustration == null) {
            return fail("插画不存在或已下架", ERR_NO_ILLUSTRATION);
        }
        User viewer = content.viewer(request);
        User author = illustration.author;
        Content.Author extra = content.author(author);
        JsonObject detail = summary(illustration, viewer, request.baseUrl);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= illustration.image_count; i++) {
            images.add(request.baseUrl + "files/" + illustration.illustration_uuid + "-" + i + ".png");
        }
        JsonArray tags = new JsonArray();
        for (String tag : illustration.tags) {
            tags.add(object("work_tag_id", content.illustration_tags.indexOf(tag) + 1, "name", tag,
                    "illustration_tag_relation_id", illustration.illustration_id));
        }
        JsonObject more = object("image_urls", images, "work_tags", tags, "shared_count", illustration.shared_count,
                "point", illustration.point, "is_ai", illustration.is_ai, "is_original", illustration.is_original,
                "headimg", AuthorApi.headimg(author, request.baseUrl),
                "account_authentication", extra.account_authentication, "is_member", extra.is_member,
                "user_rank_id", extra.user_rank_id, "be_followed_count", content.fansCount(author),
                "work_model_count", content.countWorks(author, 1), "work_motion_count", content.countWorks(author, 2),
                "illustration_count", content.countIllustrations(author), "article_count", content.countArticles(author),
                "collect_status", viewer != null && illustration.collectors.contains(viewer.user_uuid) ? 1 : 0,
                "give_point_status", viewer != null && illustration.pointGivers.contains(viewer.user_uuid) ? 1 : 0, "follow_ship_status", content.followShip(viewer, author));
        for (String key : more.keySet()) detail.add(key, more.get(key));
        return ok(detail);
    }

    private JsonObject updateIllustrationVisitCount(Request request) {
        Content.Illustration illustration = content.illustration(request.str("illustration_uuid"));
        if (illustration == null) {
            return fail("插画不存在或已下架", ERR_NO_ILLUSTRATION);
        }
        illustration.visited_count++;
        return ok(new JsonObject());
    }

    /** Up to count other illustrations of the same author, newest first. */
    private JsonObject getUserOtherIllustrations(Request request) {
        Content.Illustration illustration = content.illustration(request.str("illustration_uuid"));
        if (illustration == null) {
            return fail("插画不存在或已下架", ERR_NO_ILLUSTRATION);
        }
        User viewer = content.viewer(request);
        JsonArray list = new JsonArray();
        for (int i = content.illustrations.size() - 1; i >= 0 && list.size() < request.num("count"); i--) {
            Content.Illustration other = content.illustrations.get(i);
            if (other.author == illustration.author && other != illustration) list.add(summary(other, viewer, request.baseUrl));
        }
        return ok(list);
    }

    private JsonObject like(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Illustration illustration = content.illustration(request.str("illustration_uuid"));
        if (illustration == null) {
            return fail("插画不存在或已下架", ERR_NO_ILLUSTRATION);
        }
        if (on ? illustration.likers.add(user.user_uuid) : illustration.likers.remove(user.user_uuid)) {
            illustration.liked_count += on ? 1 : -1;
            content.messages.liked(user, illustration.illustration_uuid, on);
        }
        return ok(new JsonObject());
    }

    private JsonObject collect(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Illustration illustration = content.illustration(request.str("illustration_uuid"));
        if (illustration == null) {
            return fail("插画不存在或已下架", ERR_NO_ILLUSTRATION);
        }
        if (on ? illustration.collectors.add(user.user_uuid) : illustration.collectors.remove(user.user_uuid)) {
            illustration.collected_count += on ? 1 : -1;
        }
        return ok(new JsonObject());
    }
}
