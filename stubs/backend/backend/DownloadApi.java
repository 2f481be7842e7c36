package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Json.object;

/**
 * Stand-in for the app's backend: downloading a model or motion (API.md §2.5
 * work/getDownloadCaptchaShowStatus and work/downloadWorkNewV2). A user below rank 2 types a
 * captcha (user/captcha) before each download. A download checks, in this order, the captcha, the
 * work's password and its rules (follow the author, like the work); unmet rules come back by name and
 * nothing is handed out. Otherwise the work's downloaded_count goes up by one and the answer links its
 * file under /download/works/ (FileServer): the archive of a model or zipped motion, else the motion
 * file or, with is_camera 1, the camera file.
 */
public class DownloadApi {
    static final int ERR_CAPTCHA = 10002;
    static final int ERR_PASSWORD = 20070;

    private final Store store;
    private final Content content;

    public DownloadApi(Store store) {
        this.store = store;
        this.content = store.content;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("work/getDownloadCaptchaShowStatus", this::getDownloadCaptchaShowStatus);
        routes.put("work/downloadWorkNewV2", this::downloadWorkNewV2);
    }

    private boolean needsCaptcha(User user) {
        return content.author(user).user_rank_id < 2;
    }

    /** result_data.data 1 when the token owner must pass a captcha first, else 0. */
    private JsonObject getDownloadCaptchaShowStatus(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        return ok(new JsonPrimitive(needsCaptcha(user) ? 1 : 0));
    }

    private JsonObject downloadWorkNewV2(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        Content.Work work = content.work(request.str("work_uuid"));
        if (work == null || work.work_type_id != request.num("work_type_id")) {
            return fail("作品不存在或已下架", WorkApi.ERR_NO_WORK);
        }
        if (needsCaptcha(user) && !store.checkCaptcha(request.str("key"), request.str("value"))) {
            return fail("图片验证码错误", ERR_CAPTCHA);
        }
        if (!work.download_password.isEmpty() && !work.download_password.equals(request.str("download_password"))) {
            return fail("下载密码错误", ERR_PASSWORD);
        }
        JsonArray required = new JsonArray();
        if (work.rule_follow_length >= 0 && user != work.author && content.followShip(user, work.author) == 0) {
            required.add("关注作者");
        }
        if (work.rule_like == 1 && !work.likers.contains(user.user_uuid)) {
            required.add("点赞作品");
        }
        JsonArray files = new JsonArray();
        if (required.size() == 0) {
            work.downloaded_count++;
            String file = work.is_zip == 1 || work.work_type_id == 1 ? work.work_uuid + ".zip"
                    : request.num("is_camera") == 1 ? work.camera_content : work.content;
            files.add(object("url", request.baseUrl + "download/works/" + file,
                    "origin_file_name", work.work_name + file.substring(work.work_uuid.length()),
                    "trafic_limit", 0, "trafic_limit_value", "0"));
        }
        JsonObject answer = ok(files);
        answer.getAsJsonObject("data").getAsJsonObject("result_data").add("work_download_rules_required", required);
        return answer;
    }
}
