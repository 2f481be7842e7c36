package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: tips of points (API.md §2.5 work/getGiveWorkPointSelection and
 * work/givePointToWork, §2.8 and §2.9 the article and illustration twins). Every item offers the
 * amounts of the seed (point_selection); a tip adds its amount to the item's point and puts the
 * tipper among its pointGivers, so later reads say give_point_status 1.
 */
public class PointApi {
    static final int ERR_POINT = 70001;

    private final Content content;

    public PointApi(Store store) {
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("work/getGiveWorkPointSelection", request -> selection(request, "work_uuid"));
        routes.put("article/getGiveArticlePointSelection", request -> selection(request, "article_uuid"));
        routes.put("illustration/getGiveIllustrationPointSelection", request -> selection(request, "illustration_uuid"));
        routes.put("work/givePointToWork", request -> give(request, "work_uuid"));
        routes.put("article/givePointToArticle", request -> give(request, "article_uuid"));
        routes.put("illustration/givePointToIllustration", request -> give(request, "illustration_uuid"));
    }

    /** {"point": [the seed's amounts]} for an item that exists. */
    private JsonObject selection(Request request, String uuidKey) {
        if (request.user() == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        JsonObject missing = missing(request.str(uuidKey), uuidKey);
        if (missing != null) {
            return missing;
        }
        JsonArray amounts = new JsonArray();
        for (int amount : content.point_selection) amounts.add(amount);
        return ok(object("point", amounts));
    }

    /** Adds one of the offered amounts to the item's point and records the tipper. */
    private JsonObject give(Request request, String uuidKey) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        String uuid = request.str(uuidKey);
        JsonObject missing = missing(uuid, uuidKey);
        if (missing != null) {
            return missing;
        }
        int point = request.num("point");
        if (!content.point_selection.contains(point)) {
            return fail("P币数量不正确", ERR_POINT);
        }
        Set<String> givers;
        if (uuidKey.equals("work_uuid")) {
            Content.Work work = content.work(uuid);
            work.point += point;
            givers = work.pointGivers;
        } else if (uuidKey.equals("article_uuid")) {
            Content.Article article = content.article(uuid);
            article.point += point;
            givers = article.pointGivers;
        } else {
            Content.Illustration illustration = content.illustration(uuid);
            illustration.point += point;
            givers = illustration.pointGivers;
        }
        givers.add(user.user_uuid);
        return ok(new JsonObject());
    }

    /** The failure the detail path of that kind gives when the item is not there, else null. */
    private JsonObject missing(String uuid, String uuidKey) {
        if (uuidKey.equals("work_uuid")) {
            return content.work(uuid) == null ? fail("作品不存在或已下架", WorkApi.ERR_NO_WORK) : null;
        }
        if (uuidKey.equals("article_uuid")) {
            return content.article(uuid) == null ? fail("文章不存在或已下架", ArticleApi.ERR_NO_ARTICLE) : null;
        }
        return content.illustration(uuid) == null ? fail("插画不存在或已下架", IllustrationApi.ERR_NO_ILLUSTRATION) : null;
    }
}
