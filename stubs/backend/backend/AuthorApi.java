/*
 * Serves the author card and a user's main page from the same Content as the other route classes.
 * getTargetUserMainPageInfo makes one pass over works and one over articles: it counts what the
 * target collected and sums likes, visits and downloads of the target's own items. A further pass
 * over illustrations adds their likes and visits. A logged-in viewer who is not the target also
 * records a visit message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: users as authors (API.md §2.10 user/getUserBasicInfoMore and
 * user/getTargetUserMainPageInfo): the author card of a detail page and a user's main page, with
 * counts taken from the content and the viewer's relation to the user.
 */
public class AuthorApi {
    static final int ERR_NO_USER = 30001;

    private final Content content;

    public AuthorApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/getUserBasicInfoMore", this::getUserBasicInfoMore);
        routes.put("user/getTargetUserMainPageInfo", this::getTargetUserMainPageInfo);
    }

    /** A user's avatar is the one the user uploaded, else a picture the server draws for that user. */
    static String headimg(User user, String baseUrl) {
        return user.headimg.isEmpty() ? baseUrl + "files/avatar-" + user.user_id + ".png" : baseUrl + user.headimg;
    }

    /** One user in the keys of the author search (work/search type 3). */
    static JsonObject summary(Content content, User user, User viewer, String baseUrl) {
        Content.Author extra = content.author(user);
        return object("user_id", user.user_id, "user_uid", user.user_uuid, "nick_name", user.nick_name,
                "headimg", headimg(user, baseUrl), "gender", user.gender, "introduction", extra.introduction,
                "account_authentication", extra.account_authentication, "is_member", extra.is_member,
                "member_expired_at", "", "user_rank_id", extra.user_rank_id, "created_at", "2023-12-01 09:00:00",
                "be_followed_count", content.fansCount(user), "follow_ship_status", content.followShip(viewer, user),
                "work_model_count", content.countWorks(user, 1), "work_motion_count", content.countWorks(user, 2),
                "illustration_count", content.countIllustrations(user), "article_count", content.countArticles(user),
                "user_works", new JsonArray());
    }

    /** The author card of user_uid. */
    private JsonObject getUserBasicInfoMore(Request request) {
        User user = content.userByUuid(request.str("user_uid"));
        if (user == null) {
            return fail("用户不存在", ERR_NO_USER);
        }
        Content.Author extra = content.author(user);
        return ok(object("nick_name", user.nick_name, "headimg", headimg(user, request.baseUrl),
                "is_auth", extra.account_authentication.isEmpty() ? 0 : 1, "user_rank_id", extra.user_rank_id,
                "is_member", extra.is_member));
    }

    /**
     * The main page of target_user_uid as the viewer sees it. The app sends no Authorization here,
     * so the viewer comes from is_login and user_uid in the body (Content.viewer).
     */
    private JsonObject getTargetUserMainPageInfo(Request request) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", ERR_NO_USER);
        }
        User viewer = content.viewer(request);
        if (viewer != null && viewer != target) content.messages.visited(viewer, target);
        Content.Author extra = content.author(target);
        int liked = 0, visited = 0, downloaded = 0, collectedModels = 0, collectedMotions = 0, collectedArticles = 0;
        JsonArray works = new JsonArray();
        for (int i = content.works.size() - 1; i >= 0; i--) {
            Content.Work work = content.works.get(i);
            if (work.collectors.contains(target.user_uuid)) {
                if (work.work_type_id == 1) collectedModels++;
                else collectedMotions++;
            }
            if (work.author != target) continue;
            liked += work.liked_count;
            visited += work.visited_count;
            downloaded += work.downloaded_count;
            works.add(WorkApi.summary(work, viewer, request.baseUrl));
        }
        for (Content.Illustration illustration : content.illustrations) {
            if (illustration.author != target) continue;
            liked += illustration.liked_count;
            visited += illustration.visited_count;
        }
        JsonArray articles = new JsonArray();
        for (int i = content.articles.size() - 1; i >= 0; i--) {
            Content.Article article = content.articles.get(i);
            if (article.collectors.contains(target.user_uuid)) collectedArticles++;
            if (article.author != target) continue;
            liked += article.liked_count;
            visited += article.visited_count;
            articles.add(ArticleApi.summary(content, article, viewer, request.baseUrl));
        }
        JsonObject userInfo = object("is_login", viewer == null ? 0 : 1, "black_list", content.blacklisted(viewer, target) ? 1 : 0,
                "is_myself", viewer == target ? 1 : 0, "follow_ship_status", content.followShip(viewer, target));
        JsonObject targetInfo = object("uid", target.user_uuid, "nick_name", target.nick_name,
                "headimg", headimg(target, request.baseUrl), "background", request.baseUrl + "files/background-" + target.user_id + ".png",
                "gender", target.gender, "birthday", target.birthday, "introduction", extra.introduction,
                "region_country_id", target.region_country_id, "region_province_id", target.region_province_id,
                "region_city_id", target.region_city_id, "experience_value", 100 * extra.user_rank_id, "point", 0,
                "user_rank_id", extra.user_rank_id, "followed_count", content.followedCount(target),
                "be_followed_count", content.fansCount(target),
                "work_model_count", content.countWorks(target, 1), "work_motion_count", content.countWorks(target, 2),
                "collected_work_model_count", collectedModels, "collected_work_motion_count", collectedMotions,
                "social_account_private", 0, "collection_private", 0, "account_disable_days", 0, "status", 1,
                "article_count", content.countArticles(target), "collected_article_count", collectedArticles,
                "be_liked_count", liked, "be_visited_count", visited, "be_downloaded_count", downloaded,
                "illustration_count", content.countIllustrations(target),
                "account_authentication", extra.account_authentication, "is_member", extra.is_member);
        JsonArray accounts = new JsonArray();//every type, content "" where the user set none
        for (Content.Named type : content.social_account_types) {
            accounts.add(object("user_account_id", target.user_id * 10 + type.id, "user_account_type_id", type.id,
                    "user_account_type_name", type.name, "content", extra.social_accounts.getOrDefault(type.id, "")));
        }
        return ok(object("user_info", userInfo, "target_user_info", targetInfo, "target_user_titles", new JsonArray(),
                "target_user_accounts", accounts, "target_user_works", works, "target_user_articles", articles));
    }
}
