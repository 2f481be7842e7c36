package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: comments on works, articles and illustrations, and the emoji
 * that go into them (API.md §2.7): the comment list (hot or new), the replies of a comment, posting
 * a comment or a reply, likes and dislikes. The three kinds share one shape; their keys start with
 * the kind ("work_comment_id", "article_uuid", "illustration_comment_id", ...). like_status,
 * dislike_status and black_list are the viewer's (Content.viewer).
 */
public class CommentApi {
    static final int ERR_INPUT = 20001;
    static final int ERR_NO_COMMENT = 20071;
    private static final String[] KINDS = {"work", "article", "illustration"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Content content;
    private final Comments comments;

    public CommentApi(Store store) {
        this.content = store.content;
        this.comments = store.comments;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("work/getWorkComments", request -> list(request, "work"));
        routes.put("work/getWorkCommentReplies", request -> replies(request, "work"));
        routes.put("work/postComment", request -> post(request, "work"));
        routes.put("work/likeComment", request -> vote(request, "work", true, true));
        routes.put("work/cancelLikeComment", request -> vote(request, "work", true, false));
        routes.put("work/dislikeComment", request -> vote(request, "work", false, true));
        routes.put("work/cancelDislikeComment", request -> vote(request, "work", false, false));
        routes.put("article/getArticleComments", request -> list(request, "article"));
        routes.put("article/getArticleCommentReplies", request -> replies(request, "article"));
        routes.put("article/postArticleComment", request -> post(request, "article"));
        routes.put("article/likeArticleComment", request -> vote(request, "article", true, true));
        routes.put("article/cancelLikeArticleComment", request -> vote(request, "article", true, false));
        routes.put("article/dislikeArticleComment", request -> vote(request, "article", false, true));
        routes.put("article/cancelDislikeArticleComment", request -> vote(request, "article", false, false));
        routes.put("illustration/getIllustrationComments", request -> list(request, "illustration"));
        routes.put("illustration/getIllustrationCommentReplies", request -> replies(request, "illustration"));
        routes.put("illustration/postIllustrationComment", request -> post(request, "illustration"));
        routes.put("illustration/likeIllustrationComment", request -> vote(request, "illustration", true, true));
        routes.put("illustration/cancelLikeIllustrationComment", request -> vote(request, "illustration", true, false));
        routes.put("illustration/dislikeIllustrationComment", request -> vote(request, "illustration", false, true));
        routes.put("illustration/cancelDislikeIllustrationComment", request -> vote(request, "illustration", false, false));
        routes.put("work/getEmojiList", this::getEmojiList);
    }

    /** "work" for models and motions, "article", "illustration". */
    static String kind(Comments.Comment comment) {
        return KINDS[Math.max(0, comment.work_type_id - 2)];
    }

    /** The author of the item of kind and uuid, or null when the store has no such item. */
    private User itemAuthor(String kind, String uuid) {
        if (kind.equals("work")) {
            Content.Work work = content.work(uuid);
            return work == null ? null : work.author;
        }
        if (kind.equals("article")) {
            Content.Article article = content.article(uuid);
            return article == null ? null : article.author;
        }
        Content.Illustration illustration = content.illustration(uuid);
        return illustration == null ? null : illustration.author;
    }

    /** The work_id, article_id or illustration_id of the item (it exists). */
    private int itemId(String kind, String uuid) {
        if (kind.equals("work")) return content.work(uuid).work_id;
        if (kind.equals("article")) return content.article(uuid).article_id;
        return content.illustration(uuid).illustration_id;
    }

    private static JsonObject noItem(String kind) {
        if (kind.equals("work")) return fail("作品不存在或已下架", WorkApi.ERR_NO_WORK);
        if (kind.equals("article")) return fail("文章不存在或已下架", ArticleApi.ERR_NO_ARTICLE);
        return fail("插画不存在或已下架", IllustrationApi.ERR_NO_ILLUSTRATION);
    }

    /**
     * One comment in the keys of CommentObject and CommentReplyObject; a top-level comment carries
     * all its replies in reply_comments.data, oldest first.
     */
    private JsonObject json(Comments.Comment comment, User viewer, String baseUrl) {
        String kind = kind(comment);
        User author = comment.author;
        Content.Author extra = content.author(author);
        JsonObject json = object("work_type_id", comment.work_type_id, "user_id", author.user_id,
                "user_uid", author.user_uuid, "nick_name", author.nick_name, "headimg", AuthorApi.headimg(author, baseUrl),
                "account_authentication", extra.account_authentication, "is_member", extra.is_member,
                "member_expired_at", "", "user_rank_id", extra.user_rank_id,
                "content", html(comment.content, baseUrl), "created_at", comment.created_at,
                "like_count", comment.likers.size(), "dislike_count", comment.dislikers.size(),
                "like_status", viewer != null && comment.likers.contains(viewer.user_uuid) ? 1 : 0,
                "dislike_status", viewer != null && comment.dislikers.contains(viewer.user_uuid) ? 1 : 0,
                "black_list", content.blacklisted(viewer, author) ? 1 : 0, "hot_level", "0", "is_top", "0", "status", 1,
                "under_comment_id", comment.root == null ? "" : String.valueOf(comment.root.id),
                "parent_id", comment.parent == null ? "" : String.valueOf(comment.parent.id),
                "target_user_id", comment.target.user_id, "target_user_uid", comment.target.user_uuid,
                "target_user_nick_name", comment.target.nick_name);
        for (String each : KINDS) {
            boolean mine = each.equals(kind);
            json.addProperty(each + "_comment_id", mine ? String.valueOf(comment.id) : "");
            json.addProperty(each + "_uuid", mine ? comment.uuid : "");
            json.addProperty(each + "_id", mine ? String.valueOf(itemId(kind, comment.uuid)) : "");
            json.addProperty(each + "_user_id", mine ? String.valueOf(itemAuthor(kind, comment.uuid).user_id) : "");
        }
        if (comment.root == null) {
            List<Comments.Comment> replies = comments.replies(comment);
            JsonArray data = new JsonArray();
            for (Comments.Comment reply : replies) data.add(json(reply, viewer, baseUrl));
            json.addProperty("reply_count", replies.size());
            json.add("reply_comments", object("data", data));
        } else {
            json.addProperty("reply_count", 0);
        }
        return json;
    }

    /** The text as HTML, as the app renders it: markup characters escaped, each known [alias] an emoji image. */
    private String html(String text, String baseUrl) {
        String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        for (List<String> aliases : List.of(content.emoji_twitter, content.emoji_playbox)) {
            for (String alias : aliases) html = html.replace("[" + alias + "]", "<img src=\"" + emoji(alias, baseUrl) + "\">");
        }
        return html;
    }

    private static String emoji(String alias, String baseUrl) {
        return baseUrl + "files/emoji-" + alias + ".png";
    }

    /** Top-level comments of the item, sort_by 0 hot (most likes and replies first) or 1 new, paged; newer first within equal heat. */
    private JsonObject list(Request request, String kind) {
        String uuid = request.str(kind + "_uuid");
        if (itemAuthor(kind, uuid) == null) {
            return noItem(kind);
        }
        User viewer = content.viewer(request);
        List<Comments.Comment> roots = comments.roots(uuid);
        Collections.reverse(roots);
        if (request.num("sort_by") == 0) {
            roots.sort(Comparator.comparingInt((Comments.Comment root) -> -(root.likers.size() + comments.replies(root).size())));
        }
        List<JsonObject> items = new ArrayList<>();
        for (Comments.Comment root : roots) items.add(json(root, viewer, request.baseUrl));
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /** The replies under the top-level comment <kind>_comment_id, oldest first, paged. */
    private JsonObject replies(Request request, String kind) {
        Comments.Comment root = comments.byId(request.num(kind + "_comment_id"));
        if (root == null || root.root != null || !kind(root).equals(kind)) {
            return fail("评论不存在或已删除", ERR_NO_COMMENT);
        }
        User viewer = content.viewer(request);
        List<JsonObject> items = new ArrayList<>();
        for (Comments.Comment reply : comments.replies(root)) items.add(json(reply, viewer, request.baseUrl));
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /**
     * A top-level comment when under_comment_id is "", else a reply under that top-level comment
     * answering parent_id (the top-level comment itself or a reply under it). Answers the new
     * comment in the shape of the lists.
     */
    private JsonObject post(Request request, String kind) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        String uuid = request.str(kind + "_uuid");
        if (itemAuthor(kind, uuid) == null) {
            return noItem(kind);
        }
        String text = request.str("content");
        if (text.trim().isEmpty()) {
            return fail("评论内容不能为空", ERR_INPUT);
        }
        Comments.Comment root = null;
        Comments.Comment parent = null;
        if (!request.str("under_comment_id").isEmpty()) {
            root = comments.byId(request.num("under_comment_id"));
            parent = comments.byId(request.num("parent_id"));
            if (root == null || root.root != null || !root.uuid.equals(uuid) || parent == null
                    || (parent != root && parent.root != root)) {
                return fail("评论不存在或已删除", ERR_NO_COMMENT);
            }
        }
        Comments.Comment comment = comments.add(content, uuid, root, parent, user, text, LocalDateTime.now().format(TIME));
        return ok(json(comment, user, request.baseUrl));
    }

    /** Adds (on) or takes back the token owner's like or dislike; a like takes back a dislike and the other way round. */
    private JsonObject vote(Request request, String kind, boolean like, boolean on) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Comments.Comment comment = comments.byId(request.num(kind + "_comment_id"));
        if (comment == null || !kind(comment).equals(kind)) {
            return fail("评论不存在或已删除", ERR_NO_COMMENT);
        }
        Set<String> mine = like ? comment.likers : comment.dislikers;
        if (on) {
            mine.add(user.user_uuid);
            (like ? comment.dislikers : comment.likers).remove(user.user_uuid);
        } else {
            mine.remove(user.user_uuid);
        }
        content.messages.liked(user, "comment-" + comment.id, comment.likers.contains(user.user_uuid));
        return ok(new JsonObject());
    }

    /** The two emoji sets of the seed, each emoji an alias and its picture. */
    private JsonObject getEmojiList(Request request) {
        JsonObject sets = new JsonObject();
        sets.add("twitter", emojiSet(content.emoji_twitter, request.baseUrl));
        sets.add("playbox", emojiSet(content.emoji_playbox, request.baseUrl));
        return ok(sets);
    }

    private static JsonArray emojiSet(List<String> aliases, String baseUrl) {
        JsonArray set = new JsonArray();
        for (String alias : aliases) set.add(object("alias", alias, "src", emoji(alias, baseUrl)));
        return set;
    }
}
