package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: the works, illustrations and articles of one user (API.md
 * §2.10 user/getTargetUser*: published items, and the items the user collected) and the token
 * owner's own submissions (§2.5, §2.8, §2.9 work/getMyWorks, illustration/getMyIllustrations,
 * article/getMyArticles: published items with status 1 plus the seed's unpublished ones, and the
 * paths that delete them). Lists are newest first and paged.
 */
public class UserWorksApi {
    static final int ERR_NOT_MINE = 20070;

    private final Store store;
    private final Content content;

    public UserWorksApi(Store store) {
        this.store = store;
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/getTargetUserWorks", this::getTargetUserWorks);
        routes.put("user/getTargetUserIllustrations", this::getTargetUserIllustrations);
        routes.put("user/getTargetUserArticles", this::getTargetUserArticles);
        routes.put("user/getTargetUserCollectionList", this::getTargetUserCollectionList);
        routes.put("user/getTargetUserIllustrationCollectionList", this::getTargetUserIllustrationCollectionList);
        routes.put("user/getTargetUserArticleCollectionList", this::getTargetUserArticleCollectionList);
        routes.put("work/getMyWorks", this::getMyWorks);
        routes.put("illustration/getMyIllustrations", this::getMyIllustrations);
        routes.put("article/getMyArticles", this::getMyArticles);
        routes.put("work/deleteWork", this::deleteWork);
        routes.put("illustration/deleteIllustration", this::deleteIllustration);
        routes.put("article/deleteArticle", request -> deleteArticle(request, "article_uuid", false));
        routes.put("article/deleteArticleDraft", request -> deleteArticle(request, "article_draft_uuid", true));
    }

    /** Published works of target_user_uid of work_type_id, with the viewer's like_status. */
    private JsonObject getTargetUserWorks(Request request) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        User viewer = content.viewer(request);
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.works.size() - 1; i >= 0; i--) {
            Content.Work work = content.works.get(i);
            if (work.author != target || work.work_type_id != request.num("work_type_id")) continue;
            items.add(object("work_uuid", work.work_uuid, "work_type_id", work.work_type_id, "work_name", work.work_name,
                    "cover", WorkApi.cover(work, request.baseUrl), "status", 1, "visited_count", work.visited_count,
                    "downloaded_count", work.downloaded_count, "commented_count", work.commented_count,
                    "liked_count", work.liked_count, "collected_count", work.collected_count, "shared_count", work.shared_count,
                    "point", work.point, "submitted_at", work.created_at, "audited_at", work.created_at,
                    "created_at", work.created_at, "disable_at", "",
                    "like_status", viewer != null && work.likers.contains(viewer.user_uuid) ? 1 : 0));
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    private JsonObject getTargetUserIllustrations(Request request) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        User viewer = content.viewer(request);
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.illustrations.size() - 1; i >= 0; i--) {
            Content.Illustration illustration = content.illustrations.get(i);
            if (illustration.author != target) continue;
            JsonObject item = IllustrationApi.summary(illustration, viewer, request.baseUrl);
            item.addProperty("status", 1);
            item.addProperty("shared_count", illustration.shared_count);
            item.addProperty("point", illustration.point);
            item.addProperty("submitted_at", illustration.created_at);
            item.addProperty("disable_at", "");
            items.add(item);
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    private JsonObject getTargetUserArticles(Request request) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        User viewer = content.viewer(request);
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.articles.size() - 1; i >= 0; i--) {
            Content.Article article = content.articles.get(i);
            if (article.author != target) continue;
            JsonObject item = ArticleApi.summary(content, article, viewer, request.baseUrl);
            item.addProperty("status", 1);
            item.addProperty("shared_count", article.shared_count);
            item.addProperty("point", article.point);
            item.addProperty("submitted_at", article.created_at);
            item.addProperty("disable_at", "");
            items.add(item);
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /**
     * The works of work_type_id that target_user_uid collected, newest work first. The store keeps
     * no time of collecting, so created_at (shown as "collected at") is the work's own date.
     */
    private JsonObject getTargetUserCollectionList(Request request) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.works.size() - 1; i >= 0; i--) {
            Content.Work work = content.works.get(i);
            if (work.work_type_id != request.num("work_type_id") || !work.collectors.contains(target.user_uuid)) continue;
            JsonObject item = saved(work.author, work.work_name, WorkApi.cover(work, request.baseUrl), work.introduction,
                    work.visited_count, work.liked_count, work.commented_count, work.created_at, request.baseUrl);
            item.addProperty("work_uuid", work.work_uuid);
            item.addProperty("work_type_id", work.work_type_id);
            item.addProperty("work_status", 1);
            item.addProperty("work_deleted_at", "");
            items.add(item);
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    private JsonObject getTargetUserIllustrationCollectionList(Request request) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.illustrations.size() - 1; i >= 0; i--) {
            Content.Illustration illustration = content.illustrations.get(i);
            if (!illustration.collectors.contains(target.user_uuid)) continue;
            JsonObject item = saved(illustration.author, illustration.name,
                    request.baseUrl + "files/" + illustration.illustration_uuid + ".png", illustration.introduction,
                    illustration.visited_count, illustration.liked_count, illustration.commented_count,
                    illustration.created_at, request.baseUrl);
            item.addProperty("illustration_uuid", illustration.illustration_uuid);
            item.addProperty("illustration_status", 1);
            item.addProperty("illustration_deleted_at", "");
            items.add(item);
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    private JsonObject getTargetUserArticleCollectionList(Request request) {
        User target = content.userByUuid(request.str("target_user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.articles.size() - 1; i >= 0; i--) {
            Content.Article article = content.articles.get(i);
            if (!article.collectors.contains(target.user_uuid)) continue;
            JsonObject item = saved(article.author, article.name, request.baseUrl + "files/" + article.article_uuid + ".png",
                    article.introduction, article.visited_count, article.liked_count, article.commented_count,
                    article.created_at, request.baseUrl);
            item.addProperty("article_uuid", article.article_uuid);
            item.addProperty("article_status", 1);
            item.addProperty("article_deleted_at", "");
            items.add(item);
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /** The keys every row of the three collection lists has. */
    private JsonObject saved(User author, String name, String cover, String introduction, int visited, int liked,
                             int commented, String createdAt, String baseUrl) {
        return object("name", name, "work_name", name, "cover", cover, "introduction", introduction,
                "visited_count", visited, "liked_count", liked, "commented_count", commented, "created_at", createdAt,
                "user_uid", author.user_uuid, "nick_name", author.nick_name, "headimg", AuthorApi.headimg(author, baseUrl),
                "user_status", 1, "user_deleted_at", "");
    }

    /** {"works": page} of the token owner's works of work_type_id; work_status -1 = every status. */
    private JsonObject getMyWorks(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Content.Work work : content.works) {
            if (work.author != user || work.work_type_id != request.num("work_type_id")) continue;
            JsonObject item = mine(work.work_name, WorkApi.cover(work, request.baseUrl), work.introduction, 1, work.created_at,
                    work.visited_count, work.liked_count, work.collected_count, work.commented_count, work.shared_count, work.point);
            item.addProperty("work_uuid", work.work_uuid);
            item.addProperty("work_type_id", work.work_type_id);
            item.addProperty("work_name", work.work_name);
            item.addProperty("downloaded_count", work.downloaded_count);
            items.add(item);
        }
        for (Submission submission : submissions(user, "work")) {
            if (submission.work_type_id != request.num("work_type_id")) continue;
            JsonObject item = mine(submission, request.baseUrl);
            item.addProperty("work_uuid", submission.uuid);
            item.addProperty("work_type_id", submission.work_type_id);
            item.addProperty("work_name", submission.name);
            item.addProperty("downloaded_count", 0);
            items.add(item);
        }
        return ok(object("works", page(items, request.num("work_status"), request)));
    }

    /** {"illustration": page} of the token owner's illustrations; illustration_status -1 = every status. */
    private JsonObject getMyIllustrations(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Content.Illustration illustration : content.illustrations) {
            if (illustration.author != user) continue;
            JsonObject item = mine(illustration.name, request.baseUrl + "files/" + illustration.illustration_uuid + ".png",
                    illustration.introduction, 1, illustration.created_at, illustration.visited_count, illustration.liked_count,
                    illustration.collected_count, illustration.commented_count, illustration.shared_count, illustration.point);
            item.addProperty("illustration_uuid", illustration.illustration_uuid);
            items.add(item);
        }
        for (Submission submission : submissions(user, "illustration")) {
            JsonObject item = mine(submission, request.baseUrl);
            item.addProperty("illustration_uuid", submission.uuid);
            items.add(item);
        }
        return ok(object("illustration", page(items, request.num("illustration_status"), request)));
    }

    /** {"article": page} of the token owner's articles and drafts; article_status -1 = every status. */
    private JsonObject getMyArticles(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        List<JsonObject> items = new ArrayList<>();
        for (Content.Article article : content.articles) {
            if (article.author != user) continue;
            JsonObject item = mine(article.name, request.baseUrl + "files/" + article.article_uuid + ".png",
                    article.introduction, 1, article.created_at, article.visited_count, article.liked_count,
                    article.collected_count, article.commented_count, article.shared_count, article.point);
            item.addProperty("article_uuid", article.article_uuid);
            items.add(item);
        }
        for (Submission submission : submissions(user, "article")) {
            JsonObject item = mine(submission, request.baseUrl);
            item.addProperty("article_uuid", submission.uuid);
            items.add(item);
        }
        return ok(object("article", page(items, request.num("article_status"), request)));
    }

    /** The keys every row of the three own lists has (ProfileManageObject). */
    private JsonObject mine(String name, String cover, String introduction, int status, String createdAt, int visited,
                            int liked, int collected, int commented, int shared, int point) {
        boolean published = status == 1 || status == 3;
        return object("name", name, "cover", cover, "introduction", introduction, "status", status,
                "created_at", createdAt, "submitted_at", createdAt, "audited_at", status == 0 || status == -2 ? "" : createdAt,
                "published_at", published ? createdAt : "", "disable_at", "", "type", 0, "type_name", "", "campaign_status", 0,
                "visited_count", visited, "liked_count", liked, "collected_count", collected, "commented_count", commented,
                "shared_count", shared, "point", point);
    }

    private JsonObject mine(Submission submission, String baseUrl) {
        return mine(submission.name, baseUrl + "files/" + submission.uuid + ".png", "", submission.status,
                submission.created_at, 0, 0, 0, 0, 0, 0);
    }

    private List<Submission> submissions(User user, String kind) {
        List<Submission> list = new ArrayList<>();
        for (Submission submission : store.submissions) {
            if (submission.user_id == user.user_id && submission.kind.equals(kind)) list.add(submission);
        }
        return list;
    }

    /** The rows of the wanted status (-1 = all), newest first, paged. */
    private static JsonObject page(List<JsonObject> items, int status, Request request) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            if (status == -1 || item.get("status").getAsInt() == status) kept.add(item);
        }
        kept.sort(Comparator.comparing((JsonObject item) -> item.get("created_at").getAsString()).reversed());
        return Json.page(kept, request.num("current_page"), request.num("per_page"));
    }

    /** Deletes one of the token owner's works (published or not); another user's work is refused. */
    private JsonObject deleteWork(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Work work = content.work(request.str("work_uuid"));
        if (work != null && work.author == user) {
            content.works.remove(work);
            return ok(new JsonObject());
        }
        return removeSubmission(user, "work", request.str("work_uuid"), false);
    }

    private JsonObject deleteIllustration(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Illustration illustration = content.illustration(request.str("illustration_uuid"));
        if (illustration != null && illustration.author == user) {
            content.illustrations.remove(illustration);
            return ok(new JsonObject());
        }
        return removeSubmission(user, "illustration", request.str("illustration_uuid"), false);
    }

    /** An article (draft false) or an article draft (draft true) of the token owner. */
    private JsonObject deleteArticle(Request request, String key, boolean draft) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Article article = content.article(request.str(key));
        if (!draft && article != null && article.author == user) {
            content.articles.remove(article);
            return ok(new JsonObject());
        }
        return removeSubmission(user, "article", request.str(key), draft);
    }

    /** Removes the owner's submission of the kind; drafts go only through the draft path and back. */
    private JsonObject removeSubmission(User user, String kind, String uuid, boolean draft) {
        for (Submission submission : store.submissions) {
            if (submission.kind.equals(kind) && submission.uuid.equals(uuid) && submission.user_id == user.user_id
                    && (submission.status == -2) == draft) {
                store.submissions.remove(submission);
                return ok(new JsonObject());
            }
        }
        return fail("内容不存在或不属于你", ERR_NOT_MINE);
    }
}
