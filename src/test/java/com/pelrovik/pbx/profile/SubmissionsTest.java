/*
 * Manages the session account's "my works" screen across its tabs. Rows are checked for their
 * review-state labels; a work, an illustration and two articles are deleted through the row button
 * and a confirmation. Each deletion is then confirmed against the server's own list, fetched by
 * myList. The articles test also requires that published articles remain.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.profile.Profile.confirm;
import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.row;
import static com.pelrovik.pbx.profile.Profile.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage my submissions (the Mine tab's "my works"): each shows its review state; a work, an
 * illustration, an article and an article draft are deleted.
 */
public class SubmissionsTest extends AppTest {

    /**
     * Positions in work_tabbar counted from 0; the works tab is shown on opening and is never
     * tapped.
     */
    private static final int TAB_DRAWINGS = 2, TAB_ARTICLES = 3;

    private static String status(View row) {
        return Ui.text(row.findViewById(R.id.textView_status));
    }

    /** Taps the row's delete button, confirms, and waits until the row is gone. */
    private static void delete(ProfileActivity page, String name) {
        // Unlike uncollecting, deleting asks first: confirm taps the positive button of the latest
        // AlertDialog, and then the test waits for the name to vanish from the page.
        Ui.tap(row(page, name).findViewById(R.id.button_delete));
        confirm();
        Ui.waitFor(name + " to go", () -> !Ui.texts(page).contains(name));
    }

    /** The names in one of my lists as the stand-in answers it now (a later read). */
    private static List<String> myList(String path, String listKey, String statusKey, int workTypeId) {
        JsonObject body = new JsonObject();
        body.addProperty("per_page", 20);
        body.addProperty("current_page", 1);
        // The status filter is set to -1 and only the first page of 20 items is requested, so a
        // name is found only if it falls on that page.
        body.addProperty(statusKey, -1);
        body.addProperty("work_type_id", workTypeId);
        List<String> names = new ArrayList<>();
        // The list sits under listKey inside result_data.data, with its items in a data array,
        // each read for its name.
        for (JsonElement item : Profile.postAs(Session.MOBILE, path, body).getAsJsonObject(listKey).getAsJsonArray("data")) {
            names.add(item.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    @Test
    public void reviewStatesShowAndAWorkAndAnIllustrationAreDeleted() {
        ProfileActivity page = open(Profile.mine(), R.id.layoutArticles);
        assertEquals("我的作品", text(page, R.id.title));
        assertEquals("审核中", status(row(page, "兔耳少女")));
        assertEquals("未通过", status(row(page, "旧版机甲")));
        delete(page, "旧版机甲");
        // After the deletion this row is looked up again; row scrolls to it if it is not yet
        // visible.
        assertEquals("已通过", status(row(page, "森林精灵 46")));//moved up into view
        // The server's list is read after the deletion in the UI; works are queried with
        // work_type_id 1, illustrations and articles with 0.
        assertFalse(myList("work/getMyWorks", "works", "work_status", 1).contains("旧版机甲"));

        Ui.tapTab(page.findViewById(R.id.work_tabbar), TAB_DRAWINGS);
        assertEquals("审核中", status(row(page, "夜樱")));
        delete(page, "夜樱");
        assertFalse(myList("illustration/getMyIllustrations", "illustration", "illustration_status", 0).contains("夜樱"));
    }

    @Test
    public void anArticleAndADraftAreDeleted() {
        ProfileActivity page = open(Profile.mine(), R.id.layoutArticles);
        Ui.tapTab(page.findViewById(R.id.work_tabbar), TAB_ARTICLES);
        assertEquals("草稿", status(row(page, "未完成的教程")));
        assertEquals("未通过", status(row(page, "渲染参数笔记")));
        delete(page, "未完成的教程");
        delete(page, "渲染参数笔记");
        List<String> articles = myList("article/getMyArticles", "article", "article_status", 0);
        assertFalse(articles.contains("未完成的教程"));
        assertFalse(articles.contains("渲染参数笔记"));
        // row fails in its wait if this published article is gone along with the deleted ones.
        row(page, "插画上色教程 46");//the published ones stay
    }
}
