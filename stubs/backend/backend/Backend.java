package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (the real server can't be had): an HTTP server on a free port
 * of 127.0.0.1 that answers POST /api/app/v1/&lt;path&gt; from the in-memory Store, in the envelope
 * of API.md §1. Each *Api class registers its paths in the route map; an unknown path gets 404.
 * Every handled outcome, failures included, is HTTP 200 with the envelope.
 */
public class Backend {
    public static final String API_PREFIX = "/api/app/v1/";

    /** Answers one path; returns the whole envelope (see ok and fail). */
    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    private final Store store = Store.load();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();//"=" of base64 stays "="
    private HttpServer server;
    private String baseUrl;

    public Backend() {
        new UserApi(store).register(routes);
        new SystemApi(store).register(routes);
        new WorkApi(store).register(routes);
        new SearchApi(store).register(routes);
        new IllustrationApi(store).register(routes);
        new ArticleApi(store).register(routes);
        new AuthorApi(store).register(routes);
        new MessageApi(store).register(routes);
        new DynamicApi(store).register(routes);
        new CommentApi(store).register(routes);
        new ReportApi(store).register(routes);
        new BlacklistApi(store).register(routes);
        new FollowApi(store).register(routes);
        new UserWorksApi(store).register(routes);
        new ProfileApi(store).register(routes);
        new FeedbackApi(store).register(routes);
        new PointApi(store).register(routes);
        new DownloadApi(store).register(routes);
    }

    /** Binds 127.0.0.1 on a free port and returns the base URL, "http://127.0.0.1:PORT/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(API_PREFIX, this::dispatch);
        FileServer files = new FileServer();
        server.createContext("/files/", files::serve);
        server.createContext("/download/", files::serve);
        server.createContext("/uploads/", new Uploads(store)::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API_PREFIX.length());
        Handler handler = routes.get(path);
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String json;
        try {
            synchronized (store) {
                json = gson.toJson(handler.handle(new Request(exchange, path, baseUrl, store)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {"code":200,"data":{"status":1,"message":"ok","error_info":{"code":0},"result_data":{"data":data}}} */
    public static JsonObject ok(JsonElement data) {
        JsonObject resultData = new JsonObject();
        resultData.add("data", data);
        return envelope(1, "ok", 0, resultData);
    }

    /** status 0 with the message the app shows and error_info.code; result_data stays empty. */
    public static JsonObject fail(String message, int errorCode) {
        return envelope(0, message, errorCode, new JsonObject());
    }

    private static JsonObject envelope(int status, String message, int errorCode, JsonObject resultData) {
        JsonObject errorInfo = new JsonObject();
        errorInfo.addProperty("code", errorCode);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("message", message);
        data.add("error_info", errorInfo);
        data.add("result_data", resultData);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.add("data", data);
        return envelope;
    }

    /** The last SMS code sent to the phone, as its owner reads it from the message (null if none). */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    /** The answer of the captcha image handed out last, as a user reads it from the screen. */
    public String lastCaptchaCode() {
        synchronized (store) {
            return store.lastCaptchaCode();
        }
    }

    /** The stored account of the phone (null if none), for tests that check what was saved. */
    public User user(String mobile) {
        synchronized (store) {
            return store.userByMobile(mobile);
        }
    }

    /** The model or motion of the uuid (e.g. "model-01", "motion-46"; null if none), for tests. */
    public Content.Work work(String uuid) {
        synchronized (store) {
            return store.content.work(uuid);
        }
    }

    /** The illustration of the uuid ("draw-01" .. "draw-46"; null if none), for tests. */
    public Content.Illustration illustration(String uuid) {
        synchronized (store) {
            return store.content.illustration(uuid);
        }
    }

    /** The article of the uuid ("article-01" .. "article-46"; null if none), for tests. */
    public Content.Article article(String uuid) {
        synchronized (store) {
            return store.content.article(uuid);
        }
    }

    /** The comments and replies on the work, article or illustration of the uuid, oldest first, for tests. */
    public List<Comments.Comment> comments(String uuid) {
        synchronized (store) {
            return store.comments.on(uuid);
        }
    }

    /** The reports sent so far, oldest first, each the JSON text of what the app sent plus reporter_uid, for tests. */
    public List<String> reports() {
        synchronized (store) {
            List<String> reports = new ArrayList<>();
            for (JsonObject report : store.reports) reports.add(report.toString());
            return reports;
        }
    }

    /** The feedback sent so far, oldest first, each the JSON text of what the app sent plus user_uid, for tests. */
    public List<String> feedbacks() {
        synchronized (store) {
            List<String> feedbacks = new ArrayList<>();
            for (JsonObject feedback : store.feedbacks) feedbacks.add(feedback.toString());
            return feedbacks;
        }
    }

    /** Whether the user of fromMobile follows the user of toMobile, for tests. */
    public boolean follows(String fromMobile, String toMobile) {
        synchronized (store) {
            return store.content.followShip(store.userByMobile(fromMobile), store.userByMobile(toMobile)) != 0;
        }
    }

    /** Whether the user of ownerMobile has put the user of targetMobile on their blacklist, for tests. */
    public boolean blacklisted(String ownerMobile, String targetMobile) {
        synchronized (store) {
            return store.content.blacklisted(store.userByMobile(ownerMobile), store.userByMobile(targetMobile));
        }
    }

    /**
     * Puts out a release of the app, as JSON in the keys of seed.json's app_version (download_url relative):
     * system/getAppVersion answers with it from now on; returns the release it replaces, for tests.
     */
    public String releaseApp(String release) {
        synchronized (store) {
            String before = store.app_version.toString();
            store.app_version = JsonParser.parseString(release).getAsJsonObject();
            return before;
        }
    }

    /** Runs the server alone until the process is stopped, printing its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in at " + new Backend().start());
    }
}
