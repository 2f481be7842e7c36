/*
 * Checks a new user's favourites end to end. The user collects a model, an illustration and an
 * article through direct requests, then opens the favourites screen from the Mine tab. The model
 * row's author and date texts are compared with BACKEND's record, and tapping its card must start
 * PreviewActivity carrying the same work. The tabs are then visited in order on the one
 * ProfileActivity, and after each uncollect BACKEND must no longer list the user among that item's
 * collectors.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.profile.Profile.PASSWORD;
import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

/** My favourites in their tabs (models, motions, illustrations, articles); open one, and uncollect. */
public class FavoritesTest extends AppTest {

    /**
     * Positions in work_tabbar, counted from 0 in the order models, motions, illustrations,
     * articles; the models tab is already shown on opening, so it is never tapped.
     */
    private static final int TAB_DRAWINGS = 2, TAB_ARTICLES = 3;

    /**
     * Collects the item as the given user by posting key mapped to uuid with work_type_id 1;
     * Profile.postAs throws an AssertionError carrying the server's message unless the answer's
     * status is 1.
     */
    private static void collect(String mobile, String path, String key, String uuid) {
        JsonObject body = new JsonObject();
        body.addProperty(key, uuid);
        body.addProperty("work_type_id", 1);
        Profile.postAs(mobile, path, body);
    }

    /** Taps the row's uncollect button and waits until the row is gone. */
    private static void uncollect(ProfileActivity page, String name) {
        Ui.tap(row(page, name).findViewById(R.id.button_delete2));
        // Polls the page's visible texts rather than the tapped row, so the wait ends only when no
        // view on the page shows the name any more.
        Ui.waitFor(name + " to go", () -> !Ui.texts(page).contains(name));
    }

    @Test
    public void favouritesShowInTheirTabsAndAreUncollected() {
        String me = Profile.newUser("收藏者");
        String uid = BACKEND.user(me).user_uuid;
        collect(me, "work/collectWork", "work_uuid", "model-13");
        collect(me, "illustration/collectIllustration", "illustration_uuid", "draw-13");
        collect(me, "article/collectArticle", "article_uuid", "article-13");
        ProfileActivity page = open(Profile.mine(me, PASSWORD), R.id.layoutFavorites);

        View work = row(page, "猫耳女仆 13");
        assertEquals("Ada", Ui.text(work.findViewById(R.id.textView6)));
        // The expected text is the fixed label followed by BACKEND's created_at for this work, so
        // the row must show that stored value exactly.
        assertEquals("收藏于：" + BACKEND.work("model-13").created_at, Ui.text(work.findViewById(R.id.textView7)));
        Ui.tap(work.findViewById(R.id.cardMessage));
        // nextStarted hands back the intent the tap started without opening its screen, which lets
        // the test inspect its target class and extras.
        Intent preview = Launch.nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("model-13", ((WorkItem) preview.getParcelableExtra("model_parcel")).getWorkUuid());
        uncollect(page, "猫耳女仆 13");
        // uid is read once before any tap, so each check is made against the same account that
        // collected the items.
        assertFalse(BACKEND.work("model-13").collectors.contains(uid));

        Ui.tapTab(page.findViewById(R.id.work_tabbar), TAB_DRAWINGS);
        uncollect(page, "夏日祭 13");
        assertFalse(BACKEND.illustration("draw-13").collectors.contains(uid));

        Ui.tapTab(page.findViewById(R.id.work_tabbar), TAB_ARTICLES);
        uncollect(page, "贴图绘制技巧 13");
        assertFalse(BACKEND.article("article-13").collectors.contains(uid));
    }
}
