package backend;

import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Stand-in for the app's backend: reports (API.md §2.13 system/getReportType and system/report).
 * Every target type offers the report reasons of the seed; a report is kept as the app sent it,
 * with the reporter's uid added as reporter_uid and the time as created_at.
 */
public class ReportApi {
    private final Store store;

    public ReportApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, Backend.Handler> routes) {
        routes.put("system/getReportType", request -> ok(store.content.report_types));
        routes.put("system/report", this::report);
    }

    private JsonObject report(Request request) {
        User user = request.user();
        if (user == null) {
            return fail("登录已失效，请重新登录", WorkApi.ERR_LOGIN);
        }
        if (request.body().getAsJsonArray("report_type_names") == null || request.body().getAsJsonArray("report_type_names").isEmpty()) {
            return fail("请选择举报原因", CommentApi.ERR_INPUT);
        }
        JsonObject report = request.body().deepCopy();
        report.addProperty("reporter_uid", user.user_uuid);
        report.addProperty("created_at", Messages.format(store.content.messages.now()));
        store.reports.add(report);
        return ok(new JsonObject());
    }
}
