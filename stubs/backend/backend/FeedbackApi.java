package backend;

import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Stand-in for the app's backend: feedback (API.md §2.13 system/getFeedbackType and
 * system/feedback). A ticket is kept in Store.feedbacks as the app sent it, with the sender's uid
 * added as user_uid.
 */
public class FeedbackApi {
    private final Store store;

    public FeedbackApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("system/getFeedbackType", request -> ok(store.content.feedback_types));
        routes.put("system/feedback", this::feedback);
    }

    private JsonObject feedback(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        if (request.str("title").isEmpty() || request.str("detail").isEmpty()) {
            return fail("请填写标题和内容", 10001);
        }
        JsonObject ticket = request.body().deepCopy();
        ticket.addProperty("user_uid", user.user_uuid);
        store.feedbacks.add(ticket);
        JsonObject answer = ok(new JsonObject());
        answer.getAsJsonObject("data").addProperty("message", "感谢您的反馈");
        return answer;
    }
}
