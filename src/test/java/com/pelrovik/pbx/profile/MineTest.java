/*
 * Checks the Mine tab of the preset session account and its "my creations" list. The following and
 * fan counters are compared with the user's main page as the server returns it, while level,
 * introduction and creation count are fixed expectations for that account. The creations test
 * requires that works still in review, and any review-state label, are absent, that rows carry no
 * delete button, and that tapping a card starts PreviewActivity with the tapped work.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.row;
import static com.pelrovik.pbx.profile.Profile.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.HomeActivity;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

/** The Mine tab's summary of the logged-in user; "my creations", published works only. */
public class MineTest extends AppTest {

    @Test
    public void summaryShowsMyProfile() {
        HomeActivity home = Profile.mine();
        // Fetched after the tab has loaded, so the counters are compared with what the server
        // reports at that moment rather than with fixed numbers.
        JsonObject me = Profile.mainPage(Session.MOBILE).getAsJsonObject("target_user_info");
        assertEquals("Lv3", text(home, R.id.txtLevel));
        assertEquals("喜欢做可爱的模型", text(home, R.id.txtIntroduction));
        Ui.seen(home.findViewById(R.id.member));
        assertEquals("40", text(home, R.id.txtCreation));//10 models, 10 motions, 10 illustrations, 10 articles
        assertEquals(me.get("followed_count").getAsString(), text(home, R.id.txtFollowing));
        assertEquals(me.get("be_followed_count").getAsString(), text(home, R.id.txtFollowed));
    }

    @Test
    public void myCreationsShowPublishedWorksAndOpenThem() {
        ProfileActivity creations = open(Profile.mine(), R.id.myWork);
        // row waits for this row and scrolls to it, so the checks below run only once the list has
        // loaded.
        View work = row(creations, "森林精灵 46");
        assertEquals("我的创作", text(creations, R.id.title));
        assertFalse(Ui.texts(creations).contains("兔耳少女"));//under review: only under "my works"
        assertFalse(Ui.texts(creations).contains("已通过"));
        // Published works cannot be deleted from this list: the delete button must be GONE, not
        // merely invisible.
        assertEquals(View.GONE, work.findViewById(R.id.button_delete).getVisibility());

        Ui.tap(work.findViewById(R.id.cardMessage));
        Intent preview = Launch.nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("model-46", ((WorkItem) preview.getParcelableExtra("model_parcel")).getWorkUuid());
    }
}
