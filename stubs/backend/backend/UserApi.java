/*
 * Serves the account routes from the shared Store. captcha draws a 130×40 PNG of four random
 * characters and keeps the answer; getVerificationCode uses up that captcha, right or wrong, and
 * then makes a 6-digit code keyed by mobile and type. Log in by SMS (type 2), register and
 * resetPassword each accept only the code made with type 2, 1 or 3 for the same mobile. No message
 * leaves the process: the code is printed to standard output and kept in the Store, where
 * lastSmsCode returns it. Log in and register hand back a fresh access token that Request.user
 * later resolves; the refresh_token beside it is random hex that the Store does not keep.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.Random;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Stand-in for the app's backend: accounts (captcha, SMS codes, register, log in, reset password,
 * token check) and the region and SMS-country lists, API.md §2.1, §2.2 and §4.
 */
public class UserApi {
    private static final int ERR_INPUT = 10001;
    private static final int ERR_CAPTCHA = 10002;
    private static final int ERR_SMS_CODE = 10003;
    private static final int ERR_REGISTERED = 10004;
    private static final int ERR_NOT_REGISTERED = 10005;
    private static final int ERR_PASSWORD = 10006;
    private static final int ERR_TOKEN = 40001;

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Store store;
    private final Random random = new Random();

    public UserApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("user/captcha", this::captcha);
        routes.put("user/getVerificationCode", this::getVerificationCode);
        routes.put("user/login", this::login);
        routes.put("user/register", this::register);
        routes.put("user/resetPassword", this::resetPassword);
        routes.put("user/checkToken", this::checkToken);
        routes.put("user/getSmsCountryList", this::getSmsCountryList);
        routes.put("user/getRegionList", this::getRegionList);
        routes.put("user/getCountryList", this::getCountryList);
        routes.put("user/getProvinceList", this::getProvinceList);
        routes.put("user/getCityList", this::getCityList);
    }

    /** A PNG of a random 4-character code as a data URI; the answer is kept under the key. */
    private JsonObject captcha(Request request) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        JsonObject captcha = new JsonObject();
        captcha.addProperty("key", store.putCaptcha(code.toString()));
        captcha.addProperty("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(drawCaptcha(code.toString())));
        return ok(captcha);
    }

    private byte[] drawCaptcha(String code) throws IOException {
        BufferedImage image = new BufferedImage(130, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(238, 242, 247));
        g.fillRect(0, 0, 130, 40);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(160) + 60, random.nextInt(160) + 60, random.nextInt(160) + 60));
            g.drawLine(random.nextInt(130), random.nextInt(40), random.nextInt(130), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            double angle = (random.nextDouble() - 0.5) * 0.6;
            int x = 12 + i * 28;
            g.rotate(angle, x + 8, 20);
            g.drawString(String.valueOf(code.charAt(i)), x, 30);
            g.rotate(-angle, x + 8, 20);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * Checks the captcha, then "sends" a 6-digit code for (mobile, type): type 1 register, 2 log
     * in, 3 reset password. The server stands in for the SMS gateway, so the code goes to its log.
     */
    private JsonObject getVerificationCode(Request request) {
        String captchaKey = request.body().has("captchaKey") ? request.str("captchaKey") : request.str("captcha_key");
        String captchaValue = request.body().has("captchaValue") ? request.str("captchaValue") : request.str("captcha_value");
        if (!store.checkCaptcha(captchaKey, captchaValue)) {
            return fail("图片验证码错误", ERR_CAPTCHA);
        }
        int countryCode = request.num("country_code");
        if (!hasSmsCountry(countryCode)) {
            return fail("不支持该国家或地区的手机号", ERR_INPUT);
        }
        String mobile = request.str("mobile");
        if (!mobile.matches(countryCode == 86 ? "1\\d{10}" : "\\d{4,15}")) {
            return fail("手机号格式不正确", ERR_INPUT);
        }
        int type = request.num("type");
        if (type < 1 || type > 3) {
            return fail("验证码用途不正确", ERR_INPUT);
        }
        User user = store.userByMobile(mobile);
        if (type == 1 && user != null) {
            return fail("该手机号已注册", ERR_REGISTERED);
        }
        if (type != 1 && user == null) {
            return fail("该手机号未注册", ERR_NOT_REGISTERED);
        }
        System.out.println("SMS code for " + mobile + ": " + store.newSmsCode(mobile, type));
        return ok(new JsonObject());
    }

    /** type 1: mobile + password; type 2: mobile + SMS code sent with type 2. */
    private JsonObject login(Request request) {
        String mobile = request.str("mobile");
        User user = store.userByMobile(mobile);
        int type = request.num("type");
        if (type == 1) {
            if (user == null || !user.password.equals(request.str("password"))) {
                return fail("手机号或密码错误", ERR_PASSWORD);
            }
        } else if (type == 2) {
            if (user == null) {
                return fail("该手机号未注册", ERR_NOT_REGISTERED);
            }
            if (!store.checkSmsCode(mobile, 2, request.str("code"))) {
                return fail("短信验证码错误", ERR_SMS_CODE);
            }
        } else {
            return fail("登录方式不正确", ERR_INPUT);
        }
        return ok(loginInfo(user));
    }

    /** Checks the SMS code sent with type 1, stores the account and logs it in. */
    private JsonObject register(Request request) {
        String mobile = request.str("mobile");
        if (store.userByMobile(mobile) != null) {
            return fail("该手机号已注册", ERR_REGISTERED);
        }
        String nickName = request.str("nick_name");
        if (nickName.isEmpty() || nickName.length() > 15) {
            return fail("昵称为1-15个字符", ERR_INPUT);
        }
        String password = request.str("password");
        if (password.length() < 6 || password.length() > 20) {
            return fail("密码为6-20个字符", ERR_INPUT);
        }
        if (!store.checkSmsCode(mobile, 1, request.str("code"))) {
            return fail("短信验证码错误", ERR_SMS_CODE);
        }
        User user = new User();
        user.mobile = mobile;
        user.country_code = request.num("country_code");
        user.password = password;
        user.nick_name = nickName;
        user.gender = request.num("gender");
        user.birthday = request.str("birthday");
        user.region_country_id = request.num("region_country_id");
        user.region_province_id = request.num("region_province_id");
        user.region_city_id = request.num("region_city_id");
        store.addUser(user);
        return ok(loginInfo(user));
    }

    /** The forgotten-password form: no token needed, the SMS code sent with type 3 instead. */
    private JsonObject resetPassword(Request request) {
        String mobile = request.str("mobile");
        User user = store.userByMobile(mobile);
        if (user == null) {
            return fail("该手机号未注册", ERR_NOT_REGISTERED);
        }
        String password = request.str("password");
        if (password.length() < 6 || password.length() > 20) {
            return fail("密码为6-20个字符", ERR_INPUT);
        }
        if (!store.checkSmsCode(mobile, 3, request.str("code"))) {
            return fail("短信验证码错误", ERR_SMS_CODE);
        }
        user.password = password;
        return ok(new JsonObject());
    }

    private JsonObject checkToken(Request request) {
        if (request.user() == null) {
            return fail("登录已失效，请重新登录", ERR_TOKEN);
        }
        return ok(new JsonObject());
    }

    /** LoginInfo / RegisterInfo of API.md §3: a new token and who it belongs to. */
    private JsonObject loginInfo(User user) {
        JsonObject token = new JsonObject();
        token.addProperty("token_type", "Bearer");
        token.addProperty("access_token", store.issueToken(user));
        token.addProperty("refresh_token", store.randomHex());
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("user_uuid", user.user_uuid);
        userInfo.addProperty("nick_name", user.nick_name);
        JsonObject info = new JsonObject();
        info.add("token", token);
        info.add("user_info", userInfo);
        return info;
    }

    private boolean hasSmsCountry(int countryCode) {
        for (int i = 0; i < store.sms_countries.size(); i++) {
            if (store.sms_countries.get(i).getAsJsonObject().get("country_code").getAsInt() == countryCode) return true;
        }
        return false;
    }

    private JsonObject getSmsCountryList(Request request) {
        return ok(store.sms_countries);
    }

    /** The country → province → city tree as value/label/children. */
    private JsonObject getRegionList(Request request) {
        JsonArray countries = new JsonArray();
        for (Store.Region country : store.regions) {
            JsonArray provinces = new JsonArray();
            for (Store.Region province : country.children) {
                JsonArray cities = new JsonArray();
                for (Store.Region city : province.children) {
                    cities.add(regionNode(city, null));
                }
                provinces.add(regionNode(province, cities));
            }
            countries.add(regionNode(country, provinces));
        }
        return ok(countries);
    }

    private JsonObject regionNode(Store.Region region, JsonArray children) {
        JsonObject node = new JsonObject();
        node.addProperty("value", region.id);
        node.addProperty("label", region.name);
        if (children != null) node.add("children", children);
        return node;
    }

    private JsonObject getCountryList(Request request) {
        JsonArray list = new JsonArray();
        for (Store.Region country : store.regions) {
            JsonObject item = new JsonObject();
            item.addProperty("country_id", country.id);
            item.addProperty("name", country.name);
            item.addProperty("parent_id", 0);
            list.add(item);
        }
        return ok(list);
    }

    /** Provinces of country_id; an unknown country has none. */
    private JsonObject getProvinceList(Request request) {
        int countryId = request.num("country_id");
        JsonArray list = new JsonArray();
        for (Store.Region country : store.regions) {
            if (country.id != countryId) continue;
            for (Store.Region province : country.children) {
                JsonObject item = new JsonObject();
                item.addProperty("province_id", province.id);
                item.addProperty("name", province.name);
                item.addProperty("parent_id", country.id);
                list.add(item);
            }
        }
        return ok(list);
    }

    /**
     * Cities of province_id. The app's CityObject reads a city's own id from "province_id"
     * (API.md user/getCityList), so the city id goes there; "city_id" repeats it.
     */
    private JsonObject getCityList(Request request) {
        int provinceId = request.num("province_id");
        JsonArray list = new JsonArray();
        for (Store.Region country : store.regions) {
            for (Store.Region province : country.children) {
                if (province.id != provinceId) continue;
                for (Store.Region city : province.children) {
                    JsonObject item = new JsonObject();
                    item.addProperty("province_id", city.id);
                    item.addProperty("city_id", city.id);
                    item.addProperty("name", city.name);
                    item.addProperty("parent_id", province.id);
                    list.add(item);
                }
            }
        }
        return ok(list);
    }
}
