package backend;

import com.google.gson.JsonArray;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend: the content part of the store. The non-transient fields are the
 * "content" section of seed.json (vocabularies, name lists, banners, reference lists); generate()
 * makes ITEMS models, motions, illustrations and articles from them. Item i (1..ITEMS) of a kind is
 * named "&lt;names[(i-1) % 10]&gt; NN", belongs to the seed user (i-1) % 5 + 1, and is newer than item
 * i-1. Likes, collects and tips are sets of user_uuid per item, kept beside the counts they change.
 */
public class Content {
    public static final int ITEMS = 46;//even, so every page of the home lists holds whole pairs
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public List<Author> authors = new ArrayList<>();
    public List<String> model_names, motion_names, illustration_names, article_names;
    public List<String> work_tags, illustration_tags, article_tags, hot_search_words;
    public List<Named> work_formats, work_model_categories, work_motion_categories;
    public List<Named> illustration_categories, illustration_content_types;
    public List<ArticleCategory> article_categories;
    public List<Banner> banners;
    public List<Integer> point_selection;
    public List<String> emoji_twitter, emoji_playbox;
    public JsonArray feedback_types, report_types, official_news;
    public List<Named> social_account_types;//id = user_account_type_id

    public final transient List<Work> works = new ArrayList<>();
    public final transient List<Illustration> illustrations = new ArrayList<>();
    public final transient List<Article> articles = new ArrayList<>();
    public final transient Set<String> follows = new LinkedHashSet<>();//"<from uuid>><to uuid>", oldest first
    public final transient Map<String, String> blacklists = new LinkedHashMap<>();//"<owner uuid>><blocked uuid>" -> when added, oldest first
    public final transient Messages messages = new Messages();//likes' times, read marks, private messages, visits
    private final transient Map<String, Integer> homeIllustrationBatches = new HashMap<>();//viewer uuid -> next batch
    private transient List<User> users;

    /** An id and a name: a format, a category or a content type. */
    public static class Named {
        public int id;
        public String name;
    }

    public static class ArticleCategory extends Named {
        public List<Named> sub_category = new ArrayList<>();
    }

    /** A home banner; url is relative to the server (or an https:// web page) and routed by the app by its path. */
    public static class Banner {
        public int banner_id;
        public String name;
        public int type;
        public String url;
    }

    /** What a user's pages show beside the account: about text, verification, membership, rank. */
    public static class Author {
        public int user_id;
        public String introduction = "";
        public String account_authentication = "";//"" = not verified
        public int is_member;
        public int user_rank_id;
        public final transient Map<Integer, String> social_accounts = new TreeMap<>();//user_account_type_id -> content
    }

    /** A model (work_type_id 1) or a motion (2). */
    public static class Work {
        public int work_id;
        public int work_type_id;
        public String work_uuid;
        public String work_name;
        public String introduction;
        public User author;
        public List<String> tags = new ArrayList<>();
        public int work_category_id;
        public int work_format_id;
        public int download_type;//1 paid, 5 free
        public int is_zip;
        public String content, camera_content;//files of an unzipped motion: "<uuid>.vmd", "<uuid>-camera.vmd"; "" when none
        public String download_password;//"" when the download asks for none
        public int rule_follow_length, rule_like;//download rules (DownloadApi): follow_length -1 and like 0 when not set
        public String bilibili_url;//"" when the work has no video; some links end with the bvid, some go on with "&p=1"
        public String created_at;
        public int visited_count, downloaded_count, commented_count, shared_count, point;
        public int liked_count, collected_count;
        public final Set<String> likers = new LinkedHashSet<>();
        public final Set<String> collectors = new LinkedHashSet<>();
        public final Set<String> pointGivers = new LinkedHashSet<>();//who tipped points (PointApi)
    }

    public static class Illustration {
        public int illustration_id;
        public String illustration_uuid;
        public String name;
        public String introduction;
        public User author;
        public List<String> tags = new ArrayList<>();
        public int illustration_category_id;
        public int illustration_content_type_id;
        public int is_ai, is_original;
        public int image_count;//images "<uuid>-1.png" .. "<uuid>-<image_count>.png"
        public String created_at;
        public int visited_count, commented_count, shared_count, point;
        public int liked_count, collected_count;
        public final Set<String> likers = new LinkedHashSet<>();
        public final Set<String> collectors = new LinkedHashSet<>();
        public final Set<String> pointGivers = new LinkedHashSet<>();//who tipped points (PointApi)
    }

    public static class Article {
        public int article_id;
        public String article_uuid;
        public String name;
        public String introduction;
        public User author;
        public List<String> tags = new ArrayList<>();
        public int article_category_id;
        public int article_sub_category_id;
        public String article_sub_category_name;
        public int is_recommend;
        public String created_at;
        public int visited_count, commented_count, shared_count, point;
        public int liked_count, collected_count;
        public final Set<String> likers = new LinkedHashSet<>();
        public final Set<String> collectors = new LinkedHashSet<>();
        public final Set<String> pointGivers = new LinkedHashSet<>();//who tipped points (PointApi)
    }

    /** Makes the items from the seed lists; the seed users 1-5 are their authors. */
    void generate(List<User> users) {
        this.users = users;
        LocalDateTime start = LocalDateTime.of(2024, 1, 1, 9, 0);
        for (int i = 1; i <= ITEMS; i++) {
            User author = users.get((i - 1) % 5);
            for (int type = 1; type <= 2; type++) {
                Work work = new Work();
                work.work_id = (type - 1) * ITEMS + i;
                work.work_type_id = type;
                work.work_uuid = String.format(type == 1 ? "model-%02d" : "motion-%02d", i);
                work.work_name = String.format("%s %02d", (type == 1 ? model_names : motion_names).get((i - 1) % 10), i);
                work.introduction = (type == 1 ? "3D 模型" : "动作数据") + "「" + work.work_name + "」，欢迎下载使用。";
                work.author = author;
                work.tags = pick(work_tags, i + 5 * (type - 1));
                List<Named> categories = type == 1 ? work_model_categories : work_motion_categories;
                work.work_category_id = categories.get(i % categories.size()).id;
                work.work_format_id = type == 1 ? work_formats.get(i % 3).id : work_formats.get(i % 2 == 0 ? 3 : 1).id;
                work.download_type = i % 5 == 0 ? 1 : 5;
                work.is_zip = i % 2;
                work.content = type == 2 && work.is_zip == 0 ? work.work_uuid + ".vmd" : "";
                work.camera_content = type == 2 && i % 4 == 0 ? work.work_uuid + "-camera.vmd" : "";
                work.download_password = i % 4 == 0 ? "pbx" + i : "";
                work.rule_follow_length = i % 4 == 3 ? 0 : -1;
                work.rule_like = i % 4 == 1 ? 1 : 0;
                String video = "https://www.bilibili.com/video/?bvid=BV1pbx4110" + (char) ('a' + i % 26);
                work.bilibili_url = type == 2 && i % 3 == 0 ? video + "&p=1" : type == 2 && i % 11 == 0 ? video : "";
                work.created_at = start.plusDays(3L * i).plusHours(type).format(TIME);
                work.visited_count = 200 + i * 7919 % 1000;
                work.downloaded_count = i * 131 % 200;
                work.shared_count = i * 11 % 30;
                work.point = i * 17 % 100;
                work.liked_count = i * 53 % 90;
                work.collected_count = i * 37 % 60;
                works.add(work);
            }
            Illustration illustration = new Illustration();
            illustration.illustration_id = i;
            illustration.illustration_uuid = String.format("draw-%02d", i);
            illustration.name = String.format("%s %02d", illustration_names.get((i - 1) % 10), i);
            illustration.introduction = "插画「" + illustration.name + "」";
            illustration.author = author;
            illustration.tags = pick(illustration_tags, i);
            illustration.illustration_category_id = illustration_categories.get(i % illustration_categories.size()).id;
            illustration.illustration_content_type_id = illustration_content_types.get(i % illustration_content_types.size()).id;
            illustration.is_ai = i % 7 == 0 ? 1 : 0;
            illustration.is_original = illustration.illustration_category_id == 1 ? 1 : 0;
            illustration.image_count = 1 + i % 3;
            illustration.created_at = start.plusDays(3L * i).plusHours(3).format(TIME);
            illustration.visited_count = 150 + i * 6113 % 900;
            illustration.shared_count = i * 7 % 25;
            illustration.point = i * 13 % 80;
            illustration.liked_count = i * 41 % 120;
            illustration.collected_count = i * 29 % 70;
            illustrations.add(illustration);

            Article article = new Article();
            article.article_id = i;
            article.article_uuid = String.format("article-%02d", i);
            article.name = String.format("%s %02d", article_names.get((i - 1) % 10), i);
            article.introduction = "关于「" + article.name + "」的一些经验。";
            article.author = author;
            article.tags = pick(article_tags, i);
            ArticleCategory category = article_categories.get((i - 1) % article_categories.size());
            Named sub = category.sub_category.get((i - 1) / 4 % category.sub_category.size());
            article.article_category_id = category.id;
            article.article_sub_category_id = sub.id;
            article.article_sub_category_name = sub.name;
            article.is_recommend = i % 6 == 0 || i % 6 == 5 ? 0 : 1;//32 recommended: an even count
            article.created_at = start.plusDays(3L * i).plusHours(4).format(TIME);
            article.visited_count = 100 + i * 4271 % 800;
            article.shared_count = i * 5 % 20;
            article.point = i * 19 % 60;
            article.liked_count = i * 31 % 75;
            article.collected_count = i * 23 % 50;
            articles.add(article);
        }
    }

    /** Two different tags of the pool for item i. */
    private static List<String> pick(List<String> pool, int i) {
        List<String> tags = new ArrayList<>();
        tags.add(pool.get(i % pool.size()));
        tags.add(pool.get((3 * i + 1) % pool.size()));
        return tags;
    }

    public Work work(String uuid) {
        for (Work work : works) {
            if (work.work_uuid.equals(uuid)) return work;
        }
        return null;
    }

    public Illustration illustration(String uuid) {
        for (Illustration illustration : illustrations) {
            if (illustration.illustration_uuid.equals(uuid)) return illustration;
        }
        return null;
    }

    public Article article(String uuid) {
        for (Article article : articles) {
            if (article.article_uuid.equals(uuid)) return article;
        }
        return null;
    }

    public User userByUuid(String uuid) {
        for (User user : users) {
            if (user.user_uuid.equals(uuid)) return user;
        }
        return null;
    }

    /**
     * The profile extras of the user; users without seed extras (registered ones) get the defaults,
     * kept from then on so that their profile edits stay.
     */
    public Author author(User user) {
        for (Author author : authors) {
            if (author.user_id == user.user_id) return author;
        }
        Author author = new Author();
        author.user_id = user.user_id;
        author.user_rank_id = 1;
        authors.add(author);
        return author;
    }

    /**
     * Who reads: the owner of the token, else the user named by user_uid when the body says
     * is_login 1 (paths the app calls without Authorization), else nobody (a guest).
     */
    public User viewer(Request request) {
        User user = request.user();
        if (user == null && request.num("is_login") == 1) user = userByUuid(request.str("user_uid"));
        return user;
    }

    /** 0 the viewer does not follow the target, 1 follows, 2 both follow each other. */
    public int followShip(User viewer, User target) {
        if (viewer == null || !follows.contains(viewer.user_uuid + ">" + target.user_uuid)) return 0;
        return follows.contains(target.user_uuid + ">" + viewer.user_uuid) ? 2 : 1;
    }

    public int followedCount(User user) {
        int count = 0;
        for (String edge : follows) {
            if (edge.startsWith(user.user_uuid + ">")) count++;
        }
        return count;
    }

    public int fansCount(User user) {
        int count = 0;
        for (String edge : follows) {
            if (edge.endsWith(">" + user.user_uuid)) count++;
        }
        return count;
    }

    /** Every user, most fans first (then by user_id). */
    public List<User> authorsByFans() {
        List<User> list = new ArrayList<>(users);
        list.sort(Comparator.comparingInt((User user) -> -fansCount(user)).thenComparingInt(user -> user.user_id));
        return list;
    }

    public boolean blacklisted(User owner, User target) {
        return owner != null && blacklists.containsKey(owner.user_uuid + ">" + target.user_uuid);
    }

    /** The viewer's next 6 illustrations of the home block, wrapping round all of them, newest first. */
    public List<Illustration> nextHomeIllustrations(User viewer) {
        String key = viewer == null ? "" : viewer.user_uuid;
        int batch = homeIllustrationBatches.getOrDefault(key, 0);
        homeIllustrationBatches.put(key, batch + 1);
        List<Illustration> list = new ArrayList<>();
        for (int k = 0; k < 6; k++) {
            list.add(illustrations.get(ITEMS - 1 - (batch * 6 + k) % ITEMS));
        }
        return list;
    }

    public int countWorks(User user, int workTypeId) {
        int count = 0;
        for (Work work : works) {
            if (work.author == user && work.work_type_id == workTypeId) count++;
        }
        return count;
    }

    public int countIllustrations(User user) {
        int count = 0;
        for (Illustration illustration : illustrations) {
            if (illustration.author == user) count++;
        }
        return count;
    }

    public int countArticles(User user) {
        int count = 0;
        for (Article article : articles) {
            if (article.author == user) count++;
        }
        return count;
    }
}
