package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's backend: the comments part of the store. The non-transient fields are the
 * "comments" section of seed.json; generate() writes the seeded threads from them. A comment sits
 * on a model, motion, article or illustration (its uuid); a reply has the top-level comment it
 * belongs to (root) and the comment it answers (parent: the root or another reply under it). Ids
 * are numbers, one sequence for all kinds. Likes and dislikes are sets of user_uuid (CommentApi
 * makes a user's like take back their dislike and the other way round).
 */
public class Comments {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public List<String> texts;
    public List<SeedThread> threads;

    public final transient List<Comment> all = new ArrayList<>();//oldest first
    private transient int lastId;

    /** Seeded: "comments" top-level comments on the item "on"; the first of them gets "replies" replies. */
    public static class SeedThread {
        public String on;
        public int comments;
        public int replies;
    }

    public static class Comment {
        public int id;
        public String uuid;//of the work, article or illustration
        public int work_type_id;//1 model, 2 motion, 3 article, 4 illustration
        public Comment root;//null for a top-level comment
        public Comment parent;//null for a top-level comment
        public User author;
        public User target;//who it answers: the item's author for a top-level comment
        public String content;//as the user wrote it, emoji as [alias]
        public String created_at;
        public final Set<String> likers = new LinkedHashSet<>();
        public final Set<String> dislikers = new LinkedHashSet<>();
    }

    /**
     * Top-level comment i (1..comments) of a thread is written by seed user i % 5 + 1 and liked by
     * i * 3 % 4 of the seed users 5, 4, 3 (never by users 1 and 2, who log in in the tests). Reply k
     * of the first comment is written by seed user k % 5 + 1; the last reply answers the one before it.
     */
    void generate(Content content, List<User> users) {
        LocalDateTime start = LocalDateTime.of(2024, 6, 1, 8, 0);
        for (SeedThread thread : threads) {
            Comment first = null;
            for (int i = 1; i <= thread.comments; i++) {
                Comment comment = add(content, thread.on, null, null, users.get(i % 5), texts.get(i % texts.size()),
                        start.plusHours(all.size()).format(TIME));
                for (int k = 0; k < i * 3 % 4; k++) comment.likers.add(users.get(4 - k).user_uuid);
                if (first == null) first = comment;
            }
            Comment parent = first;
            for (int k = 1; k <= thread.replies; k++) {
                Comment reply = add(content, thread.on, first, k == thread.replies ? parent : first, users.get(k % 5),
                        texts.get((k + 3) % texts.size()), start.plusHours(all.size()).format(TIME));
                parent = reply;
            }
        }
    }

    /**
     * Keeps a new comment (root and parent null) or reply on the item of the uuid and counts it in
     * the item's commented_count; null when there is no such item.
     */
    public Comment add(Content content, String uuid, Comment root, Comment parent, User author, String text, String createdAt) {
        Comment comment = new Comment();
        Content.Work work = content.work(uuid);
        Content.Article article = content.article(uuid);
        Content.Illustration illustration = content.illustration(uuid);
        if (work != null) {
            comment.work_type_id = work.work_type_id;
            comment.target = work.author;
            work.commented_count++;
        } else if (article != null) {
            comment.work_type_id = 3;
            comment.target = article.author;
            article.commented_count++;
        } else if (illustration != null) {
            comment.work_type_id = 4;
            comment.target = illustration.author;
            illustration.commented_count++;
        } else {
            return null;
        }
        comment.id = ++lastId;
        comment.uuid = uuid;
        comment.root = root;
        comment.parent = parent;
        if (parent != null) comment.target = parent.author;
        comment.author = author;
        comment.content = text;
        comment.created_at = createdAt;
        all.add(comment);
        return comment;
    }

    public Comment byId(int id) {
        for (Comment comment : all) {
            if (comment.id == id) return comment;
        }
        return null;
    }

    /** The top-level comments on the item, oldest first. */
    public List<Comment> roots(String uuid) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : all) {
            if (comment.root == null && comment.uuid.equals(uuid)) list.add(comment);
        }
        return list;
    }

    /** The replies under the top-level comment, oldest first. */
    public List<Comment> replies(Comment root) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : all) {
            if (comment.root == root) list.add(comment);
        }
        return list;
    }

    /** Comments of the item, oldest first: top-level ones and replies. */
    public List<Comment> on(String uuid) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : all) {
            if (comment.uuid.equals(uuid)) list.add(comment);
        }
        return list;
    }
}
