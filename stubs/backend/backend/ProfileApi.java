package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: the token owner's own profile (API.md §2.3 user/updateMy*, the
 * avatar upload) and the password change of a logged-in user (§2.1 user/getAccountInfo,
 * user/sendVerificationCodeForAccount, user/resetPasswordWithToken). Edits go to the User and its
 * Content.Author, so every later read (user/getTargetUserMainPageInfo and the lists) shows them.
 * A successful edit answers with the message the app shows.
 */
public class ProfileApi {
    private static final int ERR_INPUT = 10001;
    private static final int ERR_CAPTCHA = 10002;
    private static final int ERR_SMS_CODE = 10003;
    /** SMS codes for a password change are kept under this type, beside UserApi's 1-3. */
    private static final int SMS_CHANGE_PASSWORD = 4;

    private final Store store;
    private final Content content;

    public ProfileApi(Store store) {
        this.store = store;
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/updateMyNickName", this::updateMyNickName);
        routes.put("user/updateMyIntroduction", this::updateMyIntroduction);
        routes.put("user/updateMyGender", this::updateMyGender);
        routes.put("user/updateMyBirthday", this::updateMyBirthday);
        routes.put("user/updateMyRegion", this::updateMyRegion);
        routes.put("user/updateMySocialAccount", this::updateMySocialAccount);
        routes.put("user/updateMyHeadimg", this::updateMyHeadimg);
        routes.put("user/getAccountInfo", this::getAccountInfo);
        routes.put("user/sendVerificationCodeForAccount", this::sendVerificationCodeForAccount);
        routes.put("user/resetPasswordWithToken", this::resetPasswordWithToken);
    }

    /** Envelope of a done edit, with the message the app shows as its success. */
    private static JsonObject done(String message) {
        JsonObject answer = ok(new JsonObject());
        answer.getAsJsonObject("data").addProperty("message", message);
        return answer;
    }

    private JsonObject updateMyNickName(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        String nickName = request.str("nick_name");
        if (nickName.isEmpty() || nickName.length() > 15) {
            return fail("昵称为1-15个字符", ERR_INPUT);
        }
        user.nick_name = nickName;
        return done("昵称修改成功");
    }

    private JsonObject updateMyIntroduction(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        String introduction = request.str("introduction");
        if (introduction.length() > 60) {
            return fail("简介不能超过60个字符", ERR_INPUT);
        }
        content.author(user).introduction = introduction;
        return done("简介修改成功");
    }

    /** 0 unset, 1 male, 2 female. */
    private JsonObject updateMyGender(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        int gender = request.num("gender");
        if (gender < 0 || gender > 2) {
            return fail("性别不正确", ERR_INPUT);
        }
        user.gender = gender;
        return done("性别修改成功");
    }

    /** The picker's "y-m-d" (month and day not padded), kept as yyyy-MM-dd; a day after today is refused. */
    private JsonObject updateMyBirthday(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(request.str("birthday"), DateTimeFormatter.ofPattern("uuuu-M-d"));
        } catch (DateTimeParseException e) {
            return fail("生日格式不正确", ERR_INPUT);
        }
        if (birthday.isAfter(LocalDate.now())) {
            return fail("生日不能大于当天", ERR_INPUT);
        }
        user.birthday = birthday.toString();
        return done("生日修改成功");
    }

    /** A country of the store, a province of it (or 0) and a city of that province (or 0). */
    private JsonObject updateMyRegion(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        int countryId = request.num("country_id"), provinceId = request.num("province_id"), cityId = request.num("city_id");
        Store.Region country = child(store.regions, countryId);
        Store.Region province = country == null ? null : child(country.children, provinceId);
        boolean known = country != null && (provinceId == 0 ? cityId == 0
                : province != null && (cityId == 0 || child(province.children, cityId) != null));
        if (!known) {
            return fail("地区不正确", ERR_INPUT);
        }
        user.region_country_id = countryId;
        user.region_province_id = provinceId;
        user.region_city_id = cityId;
        return done("地区修改成功");
    }

    private static Store.Region child(java.util.List<Store.Region> regions, int id) {
        for (Store.Region region : regions) {
            if (region.id == id) return region;
        }
        return null;
    }

    /** Sets the content (up to 50 characters, "" clears it) of one of the social account types. */
    private JsonObject updateMySocialAccount(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        int typeId = request.num("user_account_type_id");
        boolean known = false;
        for (Content.Named type : content.social_account_types) known |= type.id == typeId;
        if (!known) {
            return fail("账号类型不正确", ERR_INPUT);
        }
        if (request.str("content").length() > 50) {
            return fail("账号不能超过50个字符", ERR_INPUT);
        }
        content.author(user).social_accounts.put(typeId, request.str("content"));
        return done("账号修改成功");
    }

    /**
     * The multipart form of the app (one part, name "file"): the file is kept in Store.uploads and
     * becomes the user's avatar (User.headimg), served at /uploads/&lt;name&gt;.
     */
    private JsonObject updateMyHeadimg(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        String[] fileName = new String[1];
        byte[] file = filePart(request.bytes, fileName);
        if (file == null || file.length == 0) {
            return fail("请选择图片", ERR_INPUT);
        }
        String extension = fileName[0].contains(".") ? fileName[0].substring(fileName[0].lastIndexOf('.')) : "";
        String name = "avatar-" + user.user_id + "-" + store.randomHex() + extension;
        store.uploads.put(name, file);
        user.headimg = "uploads/" + name;
        return done("头像修改成功");
    }

    /**
     * The content of the part named "file" of a multipart/form-data body, and its file name in
     * fileName[0]; null when there is none. The body's first line is the boundary delimiter.
     */
    static byte[] filePart(byte[] body, String[] fileName) {
        String text = new String(body, StandardCharsets.ISO_8859_1);//one char per byte, so indexes are byte offsets
        int lineEnd = text.indexOf("\r\n");
        if (lineEnd <= 0) return null;
        String delimiter = "\r\n" + text.substring(0, lineEnd);
        int start = 0;
        while (true) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (headersEnd < 0) return null;
            int end = text.indexOf(delimiter, headersEnd);
            if (end < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                int nameAt = headers.indexOf("filename=\"");
                fileName[0] = nameAt < 0 ? "" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                return Arrays.copyOfRange(body, headersEnd + 4, end);
            }
            start = end + delimiter.length();
        }
    }

    /** The phone the account is bound to, for the password change form. */
    private JsonObject getAccountInfo(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        return ok(object("mobile", user.mobile, "country_code", user.country_code));
    }

    /** Checks the captcha and "sends" a code to the account's own phone (the server's log stands in for the SMS). */
    private JsonObject sendVerificationCodeForAccount(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        if (!store.checkCaptcha(request.str("captchaKey"), request.str("captchaValue"))) {
            return fail("图片验证码错误", ERR_CAPTCHA);
        }
        System.out.println("SMS code for " + user.mobile + ": " + store.newSmsCode(user.mobile, SMS_CHANGE_PASSWORD));
        return ok(new JsonObject());
    }

    /** Sets the password after checking the code sent by sendVerificationCodeForAccount. */
    private JsonObject resetPasswordWithToken(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        String password = request.str("password");
        if (password.length() < 6 || password.length() > 20) {
            return fail("密码为6-20个字符", ERR_INPUT);
        }
        if (!store.checkSmsCode(user.mobile, SMS_CHANGE_PASSWORD, request.str("code"))) {
            return fail("短信验证码错误", ERR_SMS_CODE);
        }
        user.password = password;
        return done("密码修改成功");
    }
}
