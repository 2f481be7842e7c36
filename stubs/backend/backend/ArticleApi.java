/*
 * Serves the article routes from the Content of a Store, and register binds each route name to a
 * handler. The list handlers walk content.articles from the last entry to the first, so later
 * entries come first, and then page them by current_page and per_page. like and collect change the
 * shared liker and collector sets, and they change the counts only when the set really changed, so
 * a repeated like leaves liked_count as it is.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: articles (API.md §2.4 home block, §2.6 categories, §2.8): the
 * recommended list, categories, the list of a category, details, visits, likes and collects.
 */
public class ArticleApi {
    static final int ERR_NO_ARTICLE = 60009;

    private final Content content;

    public ArticleApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("article/getArticleCategoryRecommendList", this::getArticleCategoryRecommendList);
        routes.put("article/getArticleCategory", this::getArticleCategory);
        routes.put("article/getArticleListByCategoryId", this::getArticleListByCategoryId);
        routes.put("article/getArticleDetails", this::getArticleDetails);
        routes.put("article/updateArticleVisitCount", this::updateArticleVisitCount);
        routes.put("article/likeArticle", request -> like(request, true));
        routes.put("article/cancelLikeArticle", request -> like(request, false));
        routes.put("article/collectArticle", request -> collect(request, true));
        routes.put("article/cancelCollectArticle", request -> collect(request, false));
    }

    /** One article in the keys of every list that shows articles. */
    static JsonObject summary(Content content, Content.Article article, User viewer, String baseUrl) {
        Content.Author extra = content.author(article.author);
        return object("article_id", article.article_id, "article_uuid", article.article_uuid,
                "article_category_id", article.article_category_id, "article_sub_category_id", article.article_sub_category_id,
                "article_sub_category_name", article.article_sub_category_name, "name", article.name,
                "introduction", article.introduction, "cover", baseUrl + "files/" + article.article_uuid + ".png",
                "visited_count", article.visited_count, "liked_count", article.liked_count,
                "collected_count", article.collected_count, "commented_count", article.commented_count,
                "user_uid", article.author.user_uuid, "nick_name", article.author.nick_name,
                "headimg", AuthorApi.headimg(article.author, baseUrl), "account_authentication", extra.account_authentication,
                "is_member", extra.is_member, "member_expired_at", "", "is_recommend", article.is_recommend,
                "recommend_at", article.created_at, "audited_at", article.created_at, "published_at", article.created_at,
                "created_at", article.created_at,
                "like_status", viewer != null && article.likers.contains(viewer.user_uuid) ? 1 : 0);
    }

    /** The recommended articles, newest first, paged (per_page 4 for the home block, 20 for the tab). */
    private JsonObject getArticleCategoryRecommendList(Request request) {
        User viewer = content.viewer(request);
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.articles.size() - 1; i >= 0; i--) {
            Content.Article article = content.articles.get(i);
            if (article.is_recommend == 1) items.add(summary(content, article, viewer, request.baseUrl));
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    private JsonObject getArticleCategory(Request request) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < content.article_categories.size(); i++) {
            Content.ArticleCategory category = content.article_categories.get(i);
            JsonArray subs = new JsonArray();
            for (int j = 0; j < category.sub_category.size(); j++) {
                Content.Named sub = category.sub_category.get(j);
                subs.add(object("article_category_id", sub.id, "name", sub.name, "icon", "", "level", 2,
                        "parent_id", category.id, "sort_order", j + 1, "sub_category", new JsonArray()));
            }
            list.add(object("article_category_id", category.id, "name", category.name, "icon", "", "level", 1,
                    "parent_id", 0, "sort_order", i + 1, "sub_category", subs));
        }
        return ok(list);
    }

    /** Articles of article_category_id (and article_sub_category_id unless -1), newest first, paged. */
    private JsonObject getArticleListByCategoryId(Request request) {
        int categoryId = request.num("article_category_id");
        int subCategoryId = request.num("article_sub_category_id");
        User viewer = content.viewer(request);
        List<JsonObject> items = new ArrayList<>();
        for (int i = content.articles.size() - 1; i >= 0; i--) {
            Content.Article article = content.articles.get(i);
            if (article.article_category_id == categoryId && (subCategoryId == -1 || article.article_sub_category_id == subCategoryId)) {
                items.add(summary(content, article, viewer, request.baseUrl));
            }
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /** The article with its HTML body and the viewer's state; 60009 when there is none. */
    private JsonObject getArticleDetails(Request request) {
        Content.Article article = content.article(request.str("article_uuid"));
        if (article == null) {
            return fail("文章不存在或已下架", ERR_NO_ARTICLE);
        }
        User viewer = content.viewer(request);
        User author = article.author;
        Content.Author extra = content.author(author);
        JsonObject detail = summary(content, article, viewer, request.baseUrl);
        JsonArray tags = new JsonArray();
        for (String tag : article.tags) {
            tags.add(object("article_tag_relation_id", article.article_id, "name", tag,
                    "work_tag_id", content.article_tags.indexOf(tag) + 1));
        }
        String html = "<h3>" + article.name + "</h3><p>" + article.introduction + "</p>"
                + "<p><img src=\"" + request.baseUrl + "files/" + article.article_uuid + "-1.png\" /></p>"
                + "<p>本文属于「" + article.article_sub_category_name + "」，标签：" + String.join("、", article.tags) + "。</p>";
        JsonObject more = object("article_content_id", article.article_id, "content", html, "work_tags", tags,
                "shared_count", article.shared_count, "point", article.point,
                "user_rank_id", extra.user_rank_id, "be_followed_count", content.fansCount(author),
                "work_model_count", content.countWorks(author, 1), "work_motion_count", content.countWorks(author, 2),
                "illustration_count", content.countIllustrations(author), "article_count", content.countArticles(author),
                "collect_status", viewer != null && article.collectors.contains(viewer.user_uuid) ? 1 : 0,
                "give_point_status", viewer != null && article.pointGivers.contains(viewer.user_uuid) ? 1 : 0, "follow_ship_status", content.followShip(viewer, author));
        for (String key : more.keySet()) detail.add(key, more.get(key));
        return ok(detail);
    }

    private JsonObject updateArticleVisitCount(Request request) {
        Content.Article article = content.article(request.str("article_uuid"));
        if (article == null) {
            return fail("文章不存在或已下架", ERR_NO_ARTICLE);
        }
        article.visited_count++;
        return ok(new JsonObject());
    }

    private JsonObject like(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Article article = content.article(request.str("article_uuid"));
        if (article == null) {
            return fail("文章不存在或已下架", ERR_NO_ARTICLE);
        }
        if (on ? article.likers.add(user.user_uuid) : article.likers.remove(user.user_uuid)) {
            article.liked_count += on ? 1 : -1;
            content.messages.liked(user, article.article_uuid, on);
        }
        return ok(new JsonObject());
    }

    private JsonObject collect(Request request, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Article article = content.article(request.str("article_uuid"));
        if (article == null) {
            return fail("文章不存在或已下架", ERR_NO_ARTICLE);
        }
        if (on ? article.collectors.add(user.user_uuid) : article.collectors.remove(user.user_uuid)) {
            article.collected_count += on ? 1 : -1;
        }
        return ok(new JsonObject());
    }
}
