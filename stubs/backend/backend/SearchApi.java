/*
 * Answers work/search by scanning the in-memory content lists for the requested type. Works,
 * articles and illustrations are kept when the lowercased keyword occurs in their name,
 * introduction, author nick name or any tag; authors are matched on their nick name only. The kept
 * items are turned into the app's summaries and cut into one page. Matching works, articles and
 * illustrations are put at the front as they are found, so without a sort their order is the
 * reverse of the seed order. sort_by 4 sorts models and motions only, and any type outside 1 to 5
 * fails with 10001.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Stand-in for the app's backend: work/search (API.md §2.6), one path for five kinds chosen by
 * "type": 1 models, 2 motions, 3 authors, 4 articles, 5 illustrations. keyword ("" = all) is
 * looked for in names, introductions, tags and author names (authors: in nick names); a filter id
 * of -1 (or 0) is no filter; download_type 1 or 5 keeps paid or free works. sort_by 3 = most
 * visited, 4 = most downloaded (works), 5 = most collected, anything else = newest first.
 */
public class SearchApi {
    private final Content content;

    public SearchApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("work/search", this::search);
    }

    private JsonObject search(Request request) {
        User viewer = content.viewer(request);
        String keyword = request.str("keyword").trim().toLowerCase();
        int type = request.num("type");
        List<JsonObject> items = new ArrayList<>();
        if (type == 1 || type == 2) {
            List<Content.Work> found = new ArrayList<>();
            for (Content.Work work : content.works) {
                if (work.work_type_id == type && matches(keyword, work.work_name, work.introduction, work.author.nick_name, work.tags)
                        && filter(request.num("work_category_id"), work.work_category_id)
                        && filter(request.num("work_format_id"), work.work_format_id)
                        && (request.num("download_type") != 1 && request.num("download_type") != 5
                            || request.num("download_type") == work.download_type)) {
                    found.add(0, work);
                }
            }
            Comparator<Content.Work> order = null;
            switch (request.num("sort_by")) {
                case 3: order = Comparator.comparingInt(work -> work.visited_count); break;
                case 4: order = Comparator.comparingInt(work -> work.downloaded_count); break;
                case 5: order = Comparator.comparingInt(work -> work.collected_count); break;
            }
            if (order != null) found.sort(order.reversed());
            for (Content.Work work : found) items.add(WorkApi.summary(work, viewer, request.baseUrl));
        } else if (type == 3) {
            for (User user : content.authorsByFans()) {
                if (keyword.isEmpty() || user.nick_name.toLowerCase().contains(keyword)) {
                    items.add(AuthorApi.summary(content, user, viewer, request.baseUrl));
                }
            }
        } else if (type == 4) {
            List<Content.Article> found = new ArrayList<>();
            for (Content.Article article : content.articles) {
                if (matches(keyword, article.name, article.introduction, article.author.nick_name, article.tags)) found.add(0, article);
            }
            if (request.num("sort_by") == 3) found.sort(Comparator.comparingInt((Content.Article article) -> article.visited_count).reversed());
            if (request.num("sort_by") == 5) found.sort(Comparator.comparingInt((Content.Article article) -> article.collected_count).reversed());
            for (Content.Article article : found) items.add(ArticleApi.summary(content, article, viewer, request.baseUrl));
        } else if (type == 5) {
            List<Content.Illustration> found = new ArrayList<>();
            for (Content.Illustration illustration : content.illustrations) {
                if (matches(keyword, illustration.name, illustration.introduction, illustration.author.nick_name, illustration.tags)
                        && filter(request.num("illustration_category_id"), illustration.illustration_category_id)
                        && filter(request.num("illustration_content_type_id"), illustration.illustration_content_type_id)) {
                    found.add(0, illustration);
                }
            }
            if (request.num("sort_by") == 3) found.sort(Comparator.comparingInt((Content.Illustration illustration) -> illustration.visited_count).reversed());
            if (request.num("sort_by") == 5) found.sort(Comparator.comparingInt((Content.Illustration illustration) -> illustration.collected_count).reversed());
            for (Content.Illustration illustration : found) items.add(IllustrationApi.summary(illustration, viewer, request.baseUrl));
        } else {
            return fail("搜索类型不正确", 10001);
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    private static boolean matches(String keyword, String name, String introduction, String nickName, List<String> tags) {
        if (keyword.isEmpty() || name.toLowerCase().contains(keyword) || introduction.toLowerCase().contains(keyword)
                || nickName.toLowerCase().contains(keyword)) {
            return true;
        }
        for (String tag : tags) {
            if (tag.toLowerCase().contains(keyword)) return true;
        }
        return false;
    }

    /** A wanted id of -1 or 0 lets every item through. */
    private static boolean filter(int wanted, int id) {
        return wanted <= 0 || wanted == id;
    }
}
