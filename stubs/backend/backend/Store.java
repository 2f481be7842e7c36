package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's backend: its whole data, in memory. The non-transient fields are read
 * from seed.json (keys = field names); the transient ones are what the running server adds
 * (tokens, captcha answers, SMS codes). Backend runs one request at a time while holding this
 * object's lock, and reads from tests take the same lock.
 */
public class Store {
    public JsonObject app_version;
    public JsonArray sms_countries;
    public List<Region> regions = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public Content content;//works, illustrations, articles and their vocabularies (Content.java)
    public Comments comments;//comments and replies on them (Comments.java)
    public final transient List<JsonObject> reports = new ArrayList<>();//as the app sent them, plus reporter_uid and created_at
    public List<Submission> submissions = new ArrayList<>();//the seed users' items under review, rejected, off the shelf or drafts
    public final transient List<JsonObject> feedbacks = new ArrayList<>();//as the app sent them, plus user_uid
    public final transient Map<String, byte[]> uploads = new HashMap<>();//file name -> bytes, served at /uploads/<name>

    private final transient Random random = new Random();
    private final transient Map<String, String> tokens = new HashMap<>();//access token -> user_uuid
    private final transient Map<String, String> captchas = new HashMap<>();//captcha key -> answer
    private transient String lastCaptchaCode;
    private final transient Map<String, String> smsCodes = new HashMap<>();//mobile + "/" + type -> code
    private final transient Map<String, String> lastSmsCodes = new HashMap<>();//mobile -> code

    /** A country, province or city; cities have no children. */
    public static class Region {
        public int id;
        public String name;
        public List<Region> children = new ArrayList<>();
    }

    static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            store.content.generate(store.users);
            store.comments.generate(store.content, store.users);
            return store;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read backend/seed.json", e);
        }
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    public User userByToken(String token) {
        String uuid = tokens.get(token);
        if (uuid == null) return null;
        for (User user : users) {
            if (user.user_uuid.equals(uuid)) return user;
        }
        return null;
    }

    /** Gives the new user the next user_id and a fresh user_uuid, and keeps it. */
    public void addUser(User user) {
        int max = 0;
        for (User u : users) max = Math.max(max, u.user_id);
        user.user_id = max + 1;
        user.user_uuid = UUID.randomUUID().toString();
        users.add(user);
    }

    /** A new access token for the user; tokens never expire (the app has no refresh path). */
    public String issueToken(User user) {
        String token = randomHex();
        tokens.put(token, user.user_uuid);
        return token;
    }

    public String randomHex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Keeps the answer of a new captcha and returns its key. */
    public String putCaptcha(String code) {
        String key = randomHex();
        captchas.put(key, code);
        lastCaptchaCode = code;
        return key;
    }

    /** A captcha is good for one check, right or wrong; case does not matter. */
    public boolean checkCaptcha(String key, String value) {
        String code = captchas.remove(key);
        return code != null && code.equalsIgnoreCase(value);
    }

    public String lastCaptchaCode() {
        return lastCaptchaCode;
    }

    /** A new random 6-digit code for (mobile, type); it replaces the one sent before. */
    public String newSmsCode(String mobile, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        lastSmsCodes.put(mobile, code);
        return code;
    }

    /** A right code is used up; a wrong one stays, so the user can type it again. */
    public boolean checkSmsCode(String mobile, int type, String code) {
        if (!code.equals(smsCodes.get(mobile + "/" + type))) return false;
        smsCodes.remove(mobile + "/" + type);
        return true;
    }

    public String lastSmsCode(String mobile) {
        return lastSmsCodes.get(mobile);
    }
}
