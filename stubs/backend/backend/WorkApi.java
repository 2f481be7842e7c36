/*
 * Serves the work lists, work details and per-viewer actions, each registered under its API path.
 * summary builds the row that every list shares, and every cover or preview URL is request.baseUrl
 * plus "files/" and the work uuid. newest walks content.works and inserts each match at the front,
 * so entries added later to the seed come first. getHomePageInfo takes exactly six works of each
 * type and six overall, so the seed must hold at least that many. like and collect change the
 * count only when adding to or removing from the set changes it, so repeating a call does nothing;
 * only a like is also passed to content.messages. getWorkHotUsedTags counts how often each tag is
 * used. Its sort is stable, so tags with the same count keep the order in which they were first
 * seen.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: models and motions (API.md §2.4 home, §2.5 works, §2.6 tag and
 * filter vocabularies): the home page, the rank list, details, visits, the author's other works,
 * likes and collects. like_status and collect_status are the viewer's (Content.viewer).
 */
public class WorkApi {
    static final int ERR_LOGIN = 40001;
    static final int ERR_NO_WORK = 20068;

    private final Content content;

    public WorkApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("work/getHomePageInfo", this::getHomePageInfo);
        routes.put("work/getWorkRankList", this::getWorkRankList);
        routes.put("work/getWorkDetails", this::getWorkDetails);
        routes.put("work/updateWorkVisitCount", this::updateWorkVisitCount);
        routes.put("work/getUserOtherWorks", this::getUserOtherWorks);
        routes.put("work/likeWork", request -> like(request, true));
        routes.put("work/cancelLikeWork", request -> like(request, false));
        routes.put("work/collectWork", request -> collect(request, true));
        routes.put("work/cancelCollectWork", request -> collect(request, false));
        routes.put("work/getHotWorkTags", this::getHotWorkTags);
        routes.put("work/getWorkHotUsedTags", this::getWorkHotUsedTags);
        routes.put("work/getWorkCategoryAndFormat", this::getWorkCategoryAndFormat);
    }

    /** One work in the keys of every list that shows works (home, rank, search, other works, user pages). */
    static JsonObject summary(Content.Work work, User viewer, String baseUrl) {
        return object("id", work.work_id, "work_id", work.work_id, "work_type_id", work.work_type_id,
                "work_uuid", work.work_uuid, "name", work.work_name, "work_name", work.work_name,
                "introduction", work.introduction, "cover", cover(work, baseUrl),
                "visited_count", work.visited_count, "downloaded_count", work.downloaded_count,
                "collected_count", work.collected_count, "liked_count", work.liked_count,
                "commented_count", work.commented_count, "comment_count", work.commented_count,
                "download_type", work.download_type, "user_uid", work.author.user_uuid,
                "nick_name", work.author.nick_name, "audited_at", work.created_at, "created_at", work.created_at,
                "like_status", viewer != null && work.likers.contains(viewer.user_uuid) ? 1 : 0);
    }

    static String cover(Content.Work work, String baseUrl) {
        return baseUrl + "files/" + work.work_uuid + ".png";
    }

    /** The works of one type, newest first. */
    private List<Content.Work> newest(int workTypeId) {
        List<Content.Work> list = new ArrayList<>();
        for (Content.Work work : content.works) {
            if (work.work_type_id == workTypeId) list.add(0, work);
        }
        return list;
    }

    /** Banners, the 6 newest models and motions, and the 6 newest works of both types. */
    private JsonObject getHomePageInfo(Request request) {
        User viewer = content.viewer(request);
        JsonArray banners = new JsonArray();
        for (Content.Banner banner : content.banners) {
            banners.add(object("banner_id", banner.banner_id, "name", banner.name, "type", banner.type,
                    "image", request.baseUrl + "files/banner-" + banner.banner_id + ".png", "url", banner.url.startsWith("https://") ? banner.url : request.baseUrl + banner.url));
        }
        JsonArray models = new JsonArray();
        JsonArray motions = new JsonArray();
        JsonArray newWorks = new JsonArray();
        List<Content.Work> newestModels = newest(1);
        List<Content.Work> newestMotions = newest(2);
        for (int i = 0; i < 6; i++) {
            models.add(summary(newestModels.get(i), viewer, request.baseUrl));
            motions.add(summary(newestMotions.get(i), viewer, request.baseUrl));
        }
        for (int i = content.works.size() - 1; i >= content.works.size() - 6; i--) {
            newWorks.add(summary(content.works.get(i), viewer, request.baseUrl));
        }
        return ok(object("banners", banners, "models", models, "motions", motions, "new_works", newWorks));
    }

    /** Works of work_type_id, most visited first, paged; total counts them all. */
    private JsonObject getWorkRankList(Request request) {
        User viewer = content.viewer(request);
        List<Content.Work> ranked = newest(request.num("work_type_id"));
        ranked.sort(Comparator.comparingInt((Content.Work work) -> work.visited_count).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (Content.Work work : ranked) items.add(summary(work, viewer, request.baseUrl));
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /** The work of work_uuid and work_type_id with the viewer's state; 20068 when there is none. */
    private JsonObject getWorkDetails(Request request) {
        Content.Work work = content.work(request.str("work_uuid"));
        if (work == null || work.work_type_id != request.num("work_type_id")) {
            return fail("作品不存在或已下架", ERR_NO_WORK);
        }
        User viewer = content.viewer(request);
        User author = work.author;
        Content.Author extra = content.author(author);
        JsonObject detail = summary(work, viewer, request.baseUrl);
        JsonArray previews = new JsonArray();
        for (int i = 1; i <= 2; i++) previews.add(request.baseUrl + "files/" + work.work_uuid + "-" + i + ".png");
        JsonArray tags = new JsonArray();
        for (String tag : work.tags) {
            tags.add(object("work_tag_id", content.work_tags.indexOf(tag) + 1, "name", tag, "work_tag_relations", work.work_id));
        }
        JsonObject render = object("models", new JsonArray(), "motions", new JsonArray(), "poses", new JsonArray(),
                "is_pose", 0, "floor", "");
        JsonObject rules = object("follow_length", work.rule_follow_length, "work_count", 0, "like_status", work.rule_like, "collect_status", 0,
                "point_status", 0, "user_rank", 0, "black_list", 0);
        JsonObject more = object("is_scene", 0, "scene_id", 0, "bilibili_url", work.bilibili_url, "preview_images", previews,
                "work_tags", tags, "content", work.content, "camera_content", work.camera_content, "render", render, "show_comments", 1,
                "work_download_rules", rules, "download_password_on", work.download_password.isEmpty() ? 0 : 1, "download_permission", 1, "is_zip", work.is_zip,
                "allow_commercial", 0, "allow_redistribute", 0, "allow_modify", 1, "allow_other_purpose", 0,
                "need_complete_information", 0, "parse_done", 1, "shared_count", work.shared_count, "point", work.point,
                "headimg", AuthorApi.headimg(author, request.baseUrl),
                "account_authentication", extra.account_authentication, "is_member", extra.is_member,
                "user_rank_id", extra.user_rank_id, "be_followed_count", content.fansCount(author),
                "work_model_count", content.countWorks(author, 1), "work_motion_count", content.countWorks(author, 2),
                "illustration_count", content.countIllustrations(author), "article_count", content.countArticles(author),
                "collect_status", viewer != null && work.collectors.contains(viewer.user_uuid) ? 1 : 0,
                "give_point_status", viewer != null && work.pointGivers.contains(viewer.user_uuid) ? 1 : 0, "follow_ship_status", content.followShip(viewer, author));
        for (String key : more.keySet()) detail.add(key, more.get(key));
        return ok(detail);
    }

    private JsonObject updateWorkVisitCount(Request request) {
        Content.Work work = content.work(request.str("work_uuid"));
        if (work == null) {
            return fail("作品不存在或已下架", ERR_NO_WORK);
        }
        work.visited_count++;
        return ok(new JsonObject());
    }

    /** Up to count other works (both types) of the author of work_uuid, newest first. */
    private JsonObject getUserOtherWorks(Request request) {
        Content.Work work = content.work(request.str("work_uuid"));
        if (work == null) {
            return fail("作品不存在或已下架", ERR_NO_WORK);
        }
        User viewer = content.viewer(request);
        JsonArray list = new JsonArray();
        for (int i = content.works.size() - 1; i >= 0 && list.size() < request.num("count"); i--) {
            Content.Work other = content.works.get(i);
            if (other.author == work.author && other != work) list.add(summary(other, viewer, request.baseUrl));
        }
        return ok(list);
    }

    /** Adds (or removes) the token owner's like once; liked_count follows. */
    private JsonObject like(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", ERR_LOGIN);
        }
        Content.Work work = content.work(request.str("work_uuid"));
        if (work == null) {
            return fail("作品不存在或已下架", ERR_NO_WORK);
        }
        if (on ? work.likers.add(user.user_uuid) : work.likers.remove(user.user_uuid)) {
            work.liked_count += on ? 1 : -1;
            content.messages.liked(user, work.work_uuid, on);
        }
        return ok(new JsonObject());
    }

    private JsonObject collect(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", ERR_LOGIN);
        }
        Content.Work work = content.work(request.str("work_uuid"));
        if (work == null) {
            return fail("作品不存在或已下架", ERR_NO_WORK);
        }
        if (on ? work.collectors.add(user.user_uuid) : work.collectors.remove(user.user_uuid)) {
            work.collected_count += on ? 1 : -1;
        }
        return ok(new JsonObject());
    }

    /** The hot search words of the seed. */
    private JsonObject getHotWorkTags(Request request) {
        return ok(Json.strings(content.hot_search_words));
    }

    /** The 8 tags used most by the items of work_type_id (1 models, 2 motions, 4 illustrations). */
    private JsonObject getWorkHotUsedTags(Request request) {
        int workTypeId = request.num("work_type_id");
        Map<String, Integer> counts = new HashMap<>();
        List<String> order = new ArrayList<>();
        if (workTypeId == 4) {
            for (Content.Illustration illustration : content.illustrations) count(illustration.tags, counts, order);
        } else {
            for (Content.Work work : content.works) {
                if (work.work_type_id == workTypeId) count(work.tags, counts, order);
            }
        }
        order.sort(Comparator.comparingInt((String tag) -> counts.get(tag)).reversed());
        return ok(Json.strings(order.subList(0, Math.min(8, order.size()))));
    }

    private static void count(List<String> tags, Map<String, Integer> counts, List<String> order) {
        for (String tag : tags) {
            if (!counts.containsKey(tag)) order.add(tag);
            counts.merge(tag, 1, Integer::sum);
        }
    }

    private JsonObject getWorkCategoryAndFormat(Request request) {
        return ok(object("work_format", Json.named(content.work_formats),
                "work_model_category", Json.named(content.work_model_categories),
                "work_motion_category", Json.named(content.work_motion_categories)));
    }
}
