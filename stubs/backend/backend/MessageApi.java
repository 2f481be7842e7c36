package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: the message centre (API.md §2.11). Replies and @-mentions are
 * read from the comments (a comment mentions a user when its text holds "@" and their nick name),
 * received likes from the likers of the items and comments, system notifications from the user's
 * published items (passed review), the official news of the seed and the user's reports; private
 * messages and the read marks are kept in Content.messages. A list read on page 1 moves the user's
 * read mark of that list; its rows are new (read_status 0) when newer than the last_read_time the
 * app sends, or than the mark before this read when it sends none.
 */
public class MessageApi {
    static final int ERR_NO_MESSAGE = 50001;
    static final int ERR_BLACKLISTED = 50002;
    static final int ERR_INPUT = 50003;

    private final Store store;
    private final Content content;
    private final Messages messages;

    public MessageApi(Store store) {
        this.store = store;
        this.content = store.content;
        this.messages = store.content.messages;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/getMyLatestInfo", withUser(this::getMyLatestInfo));
        routes.put("user/getCommentListReplyToMe", withUser(this::getCommentListReplyToMe));
        routes.put("user/getCommentListAtMe", withUser(this::getCommentListAtMe));
        routes.put("user/deleteCommentReplyToMeNotify", withUser((request, user) -> deleteRow(request, user, "reply", "work_comment_id")));
        routes.put("user/deleteArticleCommentReplyToMeNotify", withUser((request, user) -> deleteRow(request, user, "reply", "article_comment_id")));
        routes.put("user/deleteCommentAtMeNotify", withUser((request, user) -> deleteRow(request, user, "at", "work_comment_at_log_id")));
        routes.put("user/deleteArticleCommentAtMeNotify", withUser((request, user) -> deleteRow(request, user, "at", "article_comment_at_log_id")));
        routes.put("user/getReceivedLikeList", withUser(this::getReceivedLikeList));
        routes.put("user/getReceivedLikeDetails", withUser((request, user) -> likeDetails(request, user, "work")));
        routes.put("user/getReceivedArticleLikeDetails", withUser((request, user) -> likeDetails(request, user, "article")));
        routes.put("user/getReceivedIllustrationLikeDetails", withUser((request, user) -> likeDetails(request, user, "illustration")));
        routes.put("user/deleteReceivedLikeNotify", withUser((request, user) -> deleteLike(request, user, "work")));
        routes.put("user/deleteArticleReceivedLikeNotify", withUser((request, user) -> deleteLike(request, user, "article")));
        routes.put("user/getSystemNotification", withUser(this::getSystemNotification));
        routes.put("user/getMyPrivateMessageList", withUser(this::getMyPrivateMessageList));
        routes.put("user/getUnreadPrivateMessageList", withUser(this::getUnreadPrivateMessageList));
        routes.put("user/getPrivateMessageContent", withUser(this::getPrivateMessageContent));
        routes.put("user/getUnreadPrivateMessageContent", withUser(this::getUnreadPrivateMessageContent));
        routes.put("user/getUserLatestPrivateMessage", withUser(this::getUserLatestPrivateMessage));
        routes.put("user/sendPrivateMessage", withUser(this::sendPrivateMessage));
        routes.put("user/readPrivateMessage", withUser(this::readPrivateMessage));
        routes.put("user/recallPrivateMessage", withUser(this::recallPrivateMessage));
        routes.put("user/deletePrivateMessage", withUser(this::deletePrivateMessage));
        routes.put("user/closePrivateMessageDialogue", withUser(this::closePrivateMessageDialogue));
        routes.put("user/getUserBasicInfo", withUser(this::getUserBasicInfo));
    }

    /** A path of the token owner. */
    private interface UserHandler {
        JsonObject handle(Request request, User user);
    }

    private static Backend.Handler withUser(UserHandler handler) {
        return request -> {
            User user = request.user();
            if (user == null) {
                return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
            }
            return handler.handle(request, user);
        };
    }

    /** A model, motion, article or illustration as the message rows show it. */
    private static class Item {
        int work_type_id;
        String uuid;
        String name;
        User author;
        String created_at;
        Set<String> likers;
    }

    private Item item(String uuid) {
        Item item = new Item();
        Content.Work work = content.work(uuid);
        Content.Article article = content.article(uuid);
        Content.Illustration illustration = content.illustration(uuid);
        if (work != null) {
            item.work_type_id = work.work_type_id;
            item.name = work.work_name;
            item.author = work.author;
            item.created_at = work.created_at;
            item.likers = work.likers;
        } else if (article != null) {
            item.work_type_id = 3;
            item.name = article.name;
            item.author = article.author;
            item.created_at = article.created_at;
            item.likers = article.likers;
        } else if (illustration != null) {
            item.work_type_id = 4;
            item.name = illustration.name;
            item.author = illustration.author;
            item.created_at = illustration.created_at;
            item.likers = illustration.likers;
        } else {
            return null;
        }
        item.uuid = uuid;
        return item;
    }

    /** Every item, models and motions first. */
    private List<Item> items() {
        List<Item> list = new ArrayList<>();
        for (Content.Work work : content.works) list.add(item(work.work_uuid));
        for (Content.Article article : content.articles) list.add(item(article.article_uuid));
        for (Content.Illustration illustration : content.illustrations) list.add(item(illustration.illustration_uuid));
        return list;
    }

    private static String cover(String uuid, String baseUrl) {
        return baseUrl + "files/" + uuid + ".png";
    }

    /** The text as HTML, as the app renders it: markup characters escaped, each known [alias] an emoji image. */
    private String html(String text, String baseUrl) {
        String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        for (List<String> aliases : List.of(content.emoji_twitter, content.emoji_playbox)) {
            for (String alias : aliases) {
                html = html.replace("[" + alias + "]", "<img src=\"" + baseUrl + "files/emoji-" + alias + ".png\">");
            }
        }
        return html;
    }

    /** The keys of a user in a row: who wrote, liked or sent it. */
    private void addUser(JsonObject row, User user, String baseUrl) {
        row.addProperty("user_uid", user.user_uuid);
        row.addProperty("user_id", user.user_id);
        row.addProperty("nick_name", user.nick_name);
        row.addProperty("headimg", AuthorApi.headimg(user, baseUrl));
        row.addProperty("account_authentication", content.author(user).account_authentication);
    }

    /** Page 1 moves the mark of the list; rows are new after the app's last_read_time, else after the mark before. */
    private Messages.Mark readMark(Request request, User user, String list) {
        List<Comments.Comment> all = store.comments.all;
        Messages.Mark before = request.num("current_page") <= 1
                ? messages.read(user, list, all.isEmpty() ? 0 : all.get(all.size() - 1).id, store.reports.size())
                : messages.readAt(user, list);
        String sent = request.str("last_read_time");
        return sent.isEmpty() ? before : new Messages.Mark(Messages.parse(sent), -1, -1);
    }

    private JsonObject getMyLatestInfo(Request request, User user) {
        JsonObject info = new JsonObject();
        for (String list : Messages.LISTS) {
            info.addProperty("last_read_" + list + "_time", Messages.formatReadTime(messages.readAt(user, list).time));
        }
        info.addProperty("unread_comment_count", newer(replies(user), messages.readAt(user, "comment")));
        info.addProperty("unread_at_me_count", newer(mentions(user), messages.readAt(user, "at_me")));
        Messages.Mark likeMark = messages.readAt(user, "like");
        int likes = 0;
        for (LikeRow row : likeRows(user)) {
            for (LocalDateTime time : row.times) {
                if (likeMark.before(time)) likes++;
            }
        }
        info.addProperty("unread_like_count", likes);
        Messages.Mark noticeMark = messages.readAt(user, "official_news");
        int notices = 0;
        for (Notice notice : notices(user)) {
            if (notice.after(noticeMark)) notices++;
        }
        info.addProperty("unread_official_news_count", notices);
        return ok(info);
    }

    private static int newer(List<Comments.Comment> comments, Messages.Mark mark) {
        int count = 0;
        for (Comments.Comment comment : comments) {
            if (mark.before(comment)) count++;
        }
        return count;
    }

    /** Comments on the user's items and replies to the user's comments, by others, newest first. */
    private List<Comments.Comment> replies(User user) {
        List<Comments.Comment> list = new ArrayList<>();
        for (Comments.Comment comment : store.comments.all) {
            if (comment.target == user && comment.author != user
                    && !messages.deleted(user, "reply/" + comment.id, Messages.parse(comment.created_at))) {
                list.add(0, comment);
            }
        }
        return list;
    }

    /** Comments by others whose text mentions the user ("@" and the nick name), newest first. */
    private List<Comments.Comment> mentions(User user) {
        List<Comments.Comment> list = new ArrayList<>();
        for (Comments.Comment comment : store.comments.all) {
            if (comment.author != user && comment.content.contains("@" + user.nick_name)
                    && !messages.deleted(user, "at/" + comment.id, Messages.parse(comment.created_at))) {
                list.add(0, comment);
            }
        }
        return list;
    }

    /** The keys a reply row and an @-mention row share: the comment, its writer and the item it is on. */
    private JsonObject commentRow(Comments.Comment comment, Messages.Mark mark, String baseUrl) {
        Item item = item(comment.uuid);
        JsonObject row = new JsonObject();
        addUser(row, comment.author, baseUrl);
        row.addProperty("content", html(comment.content, baseUrl));
        row.addProperty("cover", cover(item.uuid, baseUrl));
        row.addProperty("created_at", comment.created_at);
        row.addProperty("read_status", mark.before(comment) ? 0 : 1);
        row.addProperty("work_type_id", item.work_type_id);
        row.addProperty("work_uuid", item.uuid);
        row.addProperty("work_name", item.name);
        row.addProperty("work_comment_id", String.valueOf(comment.id));
        return row;
    }

    private JsonObject getCommentListReplyToMe(Request request, User user) {
        Messages.Mark mark = readMark(request, user, "comment");
        List<JsonObject> rows = new ArrayList<>();
        for (Comments.Comment comment : replies(user)) {
            JsonObject row = commentRow(comment, mark, request.baseUrl);
            Item item = item(comment.uuid);
            row.addProperty("type", comment.parent == null ? 1 : 2);
            row.addProperty("work_id", String.valueOf(comment.id));
            row.addProperty("work_user_id", item.author.user_id);
            row.addProperty("parent_id", comment.parent == null ? "" : String.valueOf(comment.parent.id));
            row.addProperty("parent_comment_content", comment.parent == null ? "" : html(comment.parent.content, request.baseUrl));
            row.addProperty("under_comment_id", comment.root == null ? "" : String.valueOf(comment.root.id));
            row.addProperty("under_comment_content", comment.root == null ? "" : html(comment.root.content, request.baseUrl));
            row.addProperty("target_user_id", String.valueOf(user.user_id));
            row.addProperty("target_user_uid", user.user_uuid);
            row.addProperty("target_user_nick_name", user.nick_name);
            row.addProperty("user_rank_id", String.valueOf(content.author(comment.author).user_rank_id));
            row.addProperty("like_status", comment.likers.contains(user.user_uuid) ? 1 : 0);
            row.addProperty("status", 1);
            row.addProperty("deleted_notify_at", "");
            rows.add(row);
        }
        return ok(Json.page(rows, request.num("current_page"), request.num("per_page")));
    }

    private JsonObject getCommentListAtMe(Request request, User user) {
        Messages.Mark mark = readMark(request, user, "at_me");
        List<JsonObject> rows = new ArrayList<>();
        for (Comments.Comment comment : mentions(user)) rows.add(commentRow(comment, mark, request.baseUrl));
        return ok(Json.page(rows, request.num("current_page"), request.num("per_page")));
    }

    /** Deletes a reply ("reply") or @-mention ("at") row of the comment whose id comes under key. */
    private JsonObject deleteRow(Request request, User user, String list, String key) {
        Comments.Comment comment = store.comments.byId(request.num(key));
        if (comment == null) {
            return fail("消息不存在或已删除", ERR_NO_MESSAGE);
        }
        messages.delete(user, list + "/" + comment.id);
        return ok(new JsonObject());
    }

    /** One row of the received likes: the likes of one item (like_log_type 1) or one comment (2) of the user. */
    private static class LikeRow {
        int like_log_type;
        Item item;
        Comments.Comment comment;//type 2
        final List<User> likers = new ArrayList<>();//newest first
        final List<LocalDateTime> times = new ArrayList<>();//in step with likers
        LocalDateTime latest;
    }

    /** Likes by others on the user's items and comments that the user did not delete, newest first. */
    private List<LikeRow> likeRows(User user) {
        List<LikeRow> rows = new ArrayList<>();
        for (Item item : items()) {
            if (item.author == user) addLikeRow(rows, user, 1, item, null, item.uuid, item.likers, item.created_at);
        }
        for (Comments.Comment comment : store.comments.all) {
            if (comment.author == user) {
                addLikeRow(rows, user, 2, item(comment.uuid), comment, "comment-" + comment.id, comment.likers, comment.created_at);
            }
        }
        rows.sort(Comparator.comparing((LikeRow row) -> row.latest).reversed());
        return rows;
    }

    private void addLikeRow(List<LikeRow> rows, User user, int type, Item item, Comments.Comment comment, String target,
                            Set<String> likers, String createdAt) {
        LikeRow row = new LikeRow();
        row.like_log_type = type;
        row.item = item;
        row.comment = comment;
        for (String uuid : likers) {
            User liker = content.userByUuid(uuid);
            if (liker == null || liker == user) continue;
            LocalDateTime time = messages.likedAt(target, uuid, createdAt);
            int at = 0;
            while (at < row.times.size() && row.times.get(at).isAfter(time)) at++;
            row.likers.add(at, liker);
            row.times.add(at, time);
        }
        if (row.likers.isEmpty()) return;
        row.latest = row.times.get(0);
        if (!messages.deleted(user, "like/" + type + "/" + likeLogId(row), row.latest)) rows.add(row);
    }

    /** The item's uuid for a like of an item, the comment's id for a like of a comment. */
    private static String likeLogId(LikeRow row) {
        return row.like_log_type == 1 ? row.item.uuid : String.valueOf(row.comment.id);
    }

    private JsonObject getReceivedLikeList(Request request, User user) {
        Messages.Mark mark = readMark(request, user, "like");
        List<JsonObject> items = new ArrayList<>();
        for (LikeRow row : likeRows(user)) {
            JsonArray likers = new JsonArray();
            for (User liker : row.likers) {
                JsonObject json = new JsonObject();
                addUser(json, liker, request.baseUrl);
                likers.add(json);
            }
            items.add(object("like_log_id", likeLogId(row), "like_log_type", row.like_log_type,
                    "work_type_id", row.item.work_type_id, "work_uuid", row.item.uuid, "work_name", row.item.name,
                    "work_comment_id", row.comment == null ? 0 : row.comment.id,
                    "work_comment_content", row.comment == null ? "" : row.comment.content,
                    "cover", cover(row.item.uuid, request.baseUrl), "created_at", Messages.format(row.latest),
                    "read_status", mark.before(row.latest) ? 0 : 1, "last_read_time", Messages.formatReadTime(mark.time),
                    "details", object("data", likers)));
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /** Who liked the user's item (like_log_type 1: <kind>_uuid) or comment (2: <kind>_comment_id), newest first, paged. */
    private JsonObject likeDetails(Request request, User user, String kind) {
        LikeRow found = null;
        for (LikeRow row : likeRows(user)) {
            boolean match = request.num("like_log_type") == 1
                    ? row.like_log_type == 1 && row.item.uuid.equals(request.str(kind + "_uuid"))
                    : row.like_log_type == 2 && row.comment.id == request.num(kind + "_comment_id");
            if (match) found = row;
        }
        if (found == null) {
            return fail("消息不存在或已删除", ERR_NO_MESSAGE);
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < found.likers.size(); i++) {
            User liker = found.likers.get(i);
            items.add(object("user_uid", liker.user_uuid, "nick_name", liker.nick_name,
                    "headimg", AuthorApi.headimg(liker, request.baseUrl), "created_at", Messages.format(found.times.get(i)),
                    "follow_ship_status", content.followShip(user, liker)));
        }
        return ok(Json.page(items, request.num("current_page"), request.num("per_page")));
    }

    /** Deletes a received-likes row: <kind>_like_log_id is the item's uuid (like_log_type 1) or the comment's id (2). */
    private JsonObject deleteLike(Request request, User user, String kind) {
        String type = request.str("like_log_type");
        String id = request.str(kind + "_like_log_id");
        for (LikeRow row : likeRows(user)) {
            if (String.valueOf(row.like_log_type).equals(type) && likeLogId(row).equals(id)) {
                messages.delete(user, "like/" + type + "/" + id);
                return ok(new JsonObject());
            }
        }
        return fail("消息不存在或已删除", ERR_NO_MESSAGE);
    }

    /**
     * The user's system notifications, newest first: a review passed for each item they published
     * (type 1 works, 13 articles, 23 illustrations), the official news of the seed (type 3), and a
     * "report handled" (type 4) for each of their reports.
     */
    private List<Notice> notices(User user) {
        List<Notice> list = new ArrayList<>();
        for (Item item : items()) {
            if (item.author != user) continue;
            JsonObject details = details();
            details.addProperty("result", 1);
            int type;
            String title;
            if (item.work_type_id <= 2) {
                type = 1;
                title = "作品审核通过";
                details.addProperty("work_name", item.name);
                details.addProperty("work_uuid", item.uuid);
                details.addProperty("work_type_id", item.work_type_id);
            } else if (item.work_type_id == 3) {
                type = 13;
                title = "文章审核通过";
                details.addProperty("name", item.name);
                details.addProperty("article_uuid", item.uuid);
            } else {
                type = 23;
                title = "插画审核通过";
                details.addProperty("name", item.name);
                details.addProperty("illustration_uuid", item.uuid);
            }
            list.add(new Notice(type, list.size() + 1, title, item.created_at, details, -1));
        }
        for (JsonElement news : content.official_news) {
            JsonObject details = details();
            details.addProperty("title", news.getAsJsonObject().get("title").getAsString());
            details.addProperty("detail", news.getAsJsonObject().get("detail").getAsString());
            list.add(new Notice(3, list.size() + 1, news.getAsJsonObject().get("title").getAsString(),
                    news.getAsJsonObject().get("created_at").getAsString(), details, -1));
        }
        for (int i = 0; i < store.reports.size(); i++) {
            JsonObject report = store.reports.get(i);
            if (report.get("reporter_uid").getAsString().equals(user.user_uuid)) {
                list.add(new Notice(4, list.size() + 1, "举报处理结果", report.get("created_at").getAsString(), reportDetails(report), i));
            }
        }
        list.sort(Comparator.comparing((Notice notice) -> notice.json.get("created_at").getAsString())
                .thenComparingInt(notice -> notice.report).reversed());
        return list;
    }

    /** A system notification; report is its report's index in Store.reports, -1 for the other kinds. */
    private static class Notice {
        final JsonObject json;
        final int report;

        Notice(int type, int id, String title, String createdAt, JsonObject details, int report) {
            json = object("type", type, "type_description", title, "id", id, "title", title, "created_at", createdAt,
                    "read_status", 0, "details", details);
            this.report = report;
        }

        /** Whether it came after the read. */
        boolean after(Messages.Mark mark) {
            String createdAt = json.get("created_at").getAsString();
            return report >= 0 ? mark.before(report, createdAt) : mark.before(Messages.parse(createdAt));
        }
    }

    /** Every key of the app's DetailsInfo, empty. */
    private static JsonObject details() {
        JsonObject details = new JsonObject();
        for (String key : new String[]{"illustration_uuid", "reason", "user_id", "work_id", "work_name", "work_uuid", "detail",
                "image", "link_url", "name", "official_news_type", "article_comment_content", "work_comment_content",
                "illustration_comment_content", "work_target_user_nick_name", "work_target_user_uid", "message_content",
                "disable_days", "article_uuid", "reply_content", "title"}) {
            details.addProperty(key, "");
        }
        details.addProperty("result", 0);
        details.addProperty("work_type_id", 0);
        details.addProperty("report_target_type_id", 0);
        return details;
    }

    /** What the report was about, in the keys the app's texts of type 4 read for its report_target_type_id. */
    private JsonObject reportDetails(JsonObject report) {
        JsonObject details = details();
        int targetType = report.get("report_target_type_id").getAsInt();
        details.addProperty("report_target_type_id", targetType);
        String uuid = report.has("work_uuid") ? report.get("work_uuid").getAsString() : "";
        Item item = item(uuid);
        if (item != null) {
            details.addProperty("work_uuid", uuid);
            details.addProperty("work_type_id", item.work_type_id);
            details.addProperty("work_name", item.name);
        }
        Comments.Comment comment = report.has("work_comment_id") ? store.comments.byId(report.get("work_comment_id").getAsInt()) : null;
        if (comment != null) {
            details.addProperty("work_comment_content", comment.content);
        }
        User target = report.has("target_user_uid") ? content.userByUuid(report.get("target_user_uid").getAsString()) : null;
        if (target != null) {
            details.addProperty("work_target_user_uid", target.user_uuid);
            details.addProperty("work_target_user_nick_name", target.nick_name);
        }
        Messages.PrivateMessage message = report.has("message_id") ? messages.privateMessage(report.get("message_id").getAsInt()) : null;
        if (message != null) {
            details.addProperty("message_content", message.content);
        }
        return details;
    }

    private JsonObject getSystemNotification(Request request, User user) {
        Messages.Mark mark = readMark(request, user, "official_news");
        List<JsonObject> list = new ArrayList<>();
        for (Notice notice : notices(user)) {
            notice.json.addProperty("read_status", notice.after(mark) ? 0 : 1);
            list.add(notice.json);
        }
        return ok(Json.page(list, request.num("current_page"), request.num("per_page")));
    }

    /** The partner of the user in the message. */
    private static User talker(Messages.PrivateMessage message, User user) {
        return message.sender == user ? message.receiver : message.sender;
    }

    /** The keys MessageObject and MessageContentObject share; nick_name, headimg and the badge are the partner's. */
    private JsonObject messageJson(Messages.PrivateMessage message, User user, String baseUrl) {
        User talker = talker(message, user);
        return object("message_id", message.message_id, "message_dialogue_id", message.dialogue_id,
                "sender_id", message.sender.user_id, "sender_uid", message.sender.user_uuid,
                "receiver_id", message.receiver.user_id, "receiver_uid", message.receiver.user_uuid,
                "message_content_id", message.message_id,
                "message_content", message.recalled_at.isEmpty() ? html(message.content, baseUrl) : "",
                "message_status", message.readed_at.isEmpty() ? 0 : 1, "readed_at", message.readed_at,
                "created_at", Messages.format(message.created_at),
                "message_content_status", message.recalled_at.isEmpty() ? 1 : 2, "recalled_at", message.recalled_at,
                "talker_uid", talker.user_uuid, "nick_name", talker.nick_name, "headimg", AuthorApi.headimg(talker, baseUrl),
                "account_authentication", content.author(talker).account_authentication);
    }

    /** Messages to the user in the list that they have not read. */
    private static int unread(List<Messages.PrivateMessage> list, User user) {
        int count = 0;
        for (Messages.PrivateMessage message : list) {
            if (message.receiver == user && message.readed_at.isEmpty()) count++;
        }
        return count;
    }

    /** A row of the conversation list: the dialogue's latest message the user sees, and the unread count. */
    private List<JsonObject> conversations(User user, String baseUrl, boolean unreadOnly) {
        List<Messages.PrivateMessage> latest = new ArrayList<>();
        for (int dialogue : messages.dialoguesOf(user)) {
            List<Messages.PrivateMessage> shown = messages.shown(user, dialogue);
            if (!shown.isEmpty() && (!unreadOnly || unread(shown, user) > 0)) latest.add(shown.get(shown.size() - 1));
        }
        latest.sort(Comparator.comparing((Messages.PrivateMessage message) -> message.created_at).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Messages.PrivateMessage message : latest) {
            JsonObject row = messageJson(message, user, baseUrl);
            row.addProperty("unread_count", unread(messages.shown(user, message.dialogue_id), user));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject getMyPrivateMessageList(Request request, User user) {
        return ok(Json.page(conversations(user, request.baseUrl, false), request.num("current_page"), request.num("per_page")));
    }

    private JsonObject getUnreadPrivateMessageList(Request request, User user) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : conversations(user, request.baseUrl, true)) rows.add(row);
        return ok(rows);
    }

    /** The messages with the partner as the chat shows them, newest first; show_time when 5 minutes passed since the one before. */
    private List<JsonObject> chat(List<Messages.PrivateMessage> shown, User user, String baseUrl) {
        List<JsonObject> rows = new ArrayList<>();
        LocalDateTime before = null;
        for (Messages.PrivateMessage message : shown) {
            JsonObject row = messageJson(message, user, baseUrl);
            row.addProperty("time_stamp", message.created_at.atZone(ZoneId.systemDefault()).toEpochSecond());
            row.addProperty("show_time", before == null || message.created_at.isAfter(before.plusMinutes(5)) ? 1 : 0);
            before = message.created_at;
            rows.add(0, row);
        }
        return rows;
    }

    private JsonObject getPrivateMessageContent(Request request, User user) {
        User talker = content.userByUuid(request.str("talker_uid"));
        if (talker == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        List<Messages.PrivateMessage> shown = messages.shown(user, messages.dialogue(user, talker));
        return ok(Json.page(chat(shown, user, request.baseUrl), request.num("current_page"), request.num("per_page")));
    }

    /** The unread messages to the user in the dialogue, newest first, all on one page. */
    private JsonObject getUnreadPrivateMessageContent(Request request, User user) {
        List<Messages.PrivateMessage> shown = messages.shown(user, request.num("message_dialogue_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : chat(shown, user, request.baseUrl)) {
            if (row.get("receiver_uid").getAsString().equals(user.user_uuid) && row.get("readed_at").getAsString().isEmpty()) {
                rows.add(row);
            }
        }
        return ok(Json.page(rows, 1, Math.max(1, rows.size())));
    }

    private JsonObject getUserLatestPrivateMessage(Request request, User user) {
        User talker = content.userByUuid(request.str("talker_uid"));
        if (talker == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        List<Messages.PrivateMessage> shown = messages.shown(user, messages.dialogue(user, talker));
        if (shown.isEmpty()) {
            return fail("暂无私信", ERR_NO_MESSAGE);
        }
        return ok(messageJson(shown.get(shown.size() - 1), user, request.baseUrl));
    }

    /** A message to receiver_uid; refused when the receiver has blacklisted the sender. */
    private JsonObject sendPrivateMessage(Request request, User user) {
        User receiver = content.userByUuid(request.str("receiver_uid"));
        if (receiver == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        if (request.str("message_content").trim().isEmpty()) {
            return fail("私信内容不能为空", ERR_INPUT);
        }
        if (content.blacklisted(receiver, user)) {
            return fail("对方已将你加入黑名单，无法发送私信", ERR_BLACKLISTED);
        }
        Messages.PrivateMessage message = messages.send(user, receiver, request.str("message_content"));
        List<JsonObject> chat = chat(messages.shown(user, message.dialogue_id), user, request.baseUrl);
        return ok(chat.get(0));
    }

    /** The messages from talker_uid to the user are read now. */
    private JsonObject readPrivateMessage(Request request, User user) {
        String now = Messages.format(messages.now());
        for (Messages.PrivateMessage message : messages.privateMessages) {
            if (message.receiver == user && message.sender.user_uuid.equals(request.str("talker_uid")) && message.readed_at.isEmpty()) {
                message.readed_at = now;
            }
        }
        return ok(new JsonObject());
    }

    /** The sender takes back the message: both sides then see only that it was recalled. */
    private JsonObject recallPrivateMessage(Request request, User user) {
        Messages.PrivateMessage message = messages.privateMessage(request.num("message_content_id"));
        if (message == null || message.sender != user) {
            return fail("消息不存在或已删除", ERR_NO_MESSAGE);
        }
        if (message.recalled_at.isEmpty()) {
            message.recalled_at = Messages.format(messages.now());
        }
        return ok(new JsonObject());
    }

    /** The message leaves the user's view of the chat with talker_uid; the partner still sees it. */
    private JsonObject deletePrivateMessage(Request request, User user) {
        Messages.PrivateMessage message = messages.privateMessage(request.num("message_id"));
        if (message == null || (message.sender != user && message.receiver != user)
                || !talker(message, user).user_uuid.equals(request.str("talker_uid"))) {
            return fail("消息不存在或已删除", ERR_NO_MESSAGE);
        }
        message.deletedBy.add(user.user_uuid);
        return ok(new JsonObject());
    }

    private JsonObject closePrivateMessageDialogue(Request request, User user) {
        int dialogue = request.num("message_dialogue_id");
        if (!messages.dialoguesOf(user).contains(dialogue)) {
            return fail("会话不存在或已删除", ERR_NO_MESSAGE);
        }
        messages.close(user, dialogue);
        return ok(new JsonObject());
    }

    private JsonObject getUserBasicInfo(Request request, User user) {
        User target = content.userByUuid(request.str("user_uid"));
        if (target == null) {
            return fail("用户不存在", AuthorApi.ERR_NO_USER);
        }
        return ok(object("headimg", AuthorApi.headimg(target, request.baseUrl),
                "account_authentication", content.author(target).account_authentication));
    }
}
