/*
 * Opens works in PreviewActivity from home cards as Pages.VIEWER, or as a guest, acts on the page
 * and checks both its views and BACKEND. Counts are read from BACKEND before acting so the
 * expected values can be derived from them. Membership in likers, collectors and pointGivers is
 * checked on the same Work object after the taps, with me() supplying VIEWER's uuid. Some tests
 * reopen the page to see the state the server now holds. The last test launches the page directly
 * with a work BACKEND lacks.
 */
package com.pelrovik.pbx.detail;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.detail.Pages.openModel46;
import static com.pelrovik.pbx.detail.Pages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import backend.Content;

/**
 * A model or motion work opened from its home card (PreviewActivity): details, the
 * visit, the 3D view, preview images and video, like, collect, tip points, report, the author's page. Then the
 * login gate and a work the server no longer has.
 */
public class WorkPageTest extends AppTest {

    /**
     * VIEWER's uuid as BACKEND stores it, used to check membership in a work's lists.
     */
    private static String me() {
        return BACKEND.user(Pages.VIEWER).user_uuid;
    }

    @Test
    public void modelPageShowsTheWorkAndItsAuthorAndCountsTheVisit() {
        Content.Work work = BACKEND.work("model-46");
        // Read before opening, since opening the page adds one visit.
        int visits = work.visited_count;
        PreviewActivity page = openModel46(Pages.home());
        assertEquals(work.author.nick_name, Pages.text(page, R.id.txtAuthor));
        assertEquals(String.valueOf(work.liked_count), Pages.text(page, R.id.txtLike));
        assertEquals(String.valueOf(work.collected_count), Pages.text(page, R.id.txtFavorite));
        assertEquals(String.valueOf(work.point), Pages.text(page, R.id.txtP));
        assertEquals("模型", Pages.text(page, R.id.btnAction));
        // The visit is counted after the page loads, so this waits rather than asserting at once.
        Ui.waitFor("the visit counted", () -> BACKEND.work("model-46").visited_count == visits + 1);
        // Only the prefix is compared, so anything the page appends after work_uuid does not
        // matter.
        String view3d = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(view3d, view3d.startsWith("https://3d.preview.example/index.html?work_uuid=model-46"));

        // retArea finishes the activity instead of opening anything else.
        Pages.tap(page, R.id.retArea);
        assertTrue(page.isFinishing());
    }

    @Test
    public void previewImagesAndTheVideoOfAMotion() {
        PreviewActivity page = Launch.openCard(Pages.home(), R.id.recyclerMotionView, "剑舞 45");
        waitForText(page, R.id.txtModelTitle, "剑舞 45");

        Pages.tap(page, R.id.btnPreview);
        // The preview area must be visible before the banner's image count is read.
        Ui.seen(page.findViewById(R.id.imagePreviewArea));
        assertEquals(2, ((Banner<?, ?>) page.findViewById(R.id.banneresArea)).getRealCount());

        Pages.tap(page, R.id.btnVideo);
        Ui.seen(page.findViewById(R.id.videoPreviewArea));
        // The player URL carries the work's bvid and fixed page and quality parameters.
        assertEquals("https://player.bilibili.com/player.html?bvid=BV1pbx4110t&page=1&high_quality=1",
                shadowOf((WebView) page.findViewById(R.id.videoWebView)).getLastLoadedUrl());
    }

    /**
     * A second motion whose video link ends with its bvid, checked the same way.
     */
    @Test
    public void aVideoLinkThatEndsWithTheBvidPlays() {
        PreviewActivity page = Launch.openCard(Pages.home(), R.id.recyclerMotionView, "拳击连招 44");
        waitForText(page, R.id.txtModelTitle, "拳击连招 44");
        Pages.tap(page, R.id.btnVideo);
        assertEquals("https://player.bilibili.com/player.html?bvid=BV1pbx4110s&page=1&high_quality=1",
                shadowOf((WebView) page.findViewById(R.id.videoWebView)).getLastLoadedUrl());
    }

    @Test
    public void likeAndUnlike() {
        Content.Work work = BACKEND.work("model-46");
        int likes = work.liked_count;
        Activity home = Pages.home();
        PreviewActivity page = openModel46(home);

        Pages.tap(page, R.id.layoutLike);
        // e.g. 20 likes before the tap become 21 on the page.
        waitForText(page, R.id.txtLike, likes + 1);
        assertTrue(work.likers.contains(me()));

        Pages.tap(page, R.id.retArea);
        // The page counter is compared with likes + 1, so the reopened page must reflect the
        // stored like.
        page = openModel46(home);//opened again: count and state as the server has them now
        assertEquals(String.valueOf(likes + 1), Pages.text(page, R.id.txtLike));
        Pages.tap(page, R.id.layoutLike);
        // A second tap on the same control unlikes, and both the page and BACKEND return to the
        // first count.
        waitForText(page, R.id.txtLike, likes);
        assertEquals(likes, BACKEND.work("model-46").liked_count);
        assertFalse(work.likers.contains(me()));
    }

    @Test
    public void collectAndUncollect() {
        Content.Work work = BACKEND.work("model-46");
        int collects = work.collected_count;
        Activity home = Pages.home();
        PreviewActivity page = openModel46(home);

        Pages.tap(page, R.id.layoutFavorite);
        // Collect follows the same pattern as like: the count goes up, the page is reopened, and a
        // second tap removes the collect.
        waitForText(page, R.id.txtFavorite, collects + 1);
        assertTrue(work.collectors.contains(me()));

        Pages.tap(page, R.id.retArea);
        page = openModel46(home);
        assertEquals(String.valueOf(collects + 1), Pages.text(page, R.id.txtFavorite));
        Pages.tap(page, R.id.layoutFavorite);
        waitForText(page, R.id.txtFavorite, collects);
        assertFalse(work.collectors.contains(me()));
    }

    @Test
    public void tipPoints() {
        Content.Work work = BACKEND.work("model-46");
        int points = work.point;
        PreviewActivity page = openModel46(Pages.home());

        // The tip dialog offers three amounts, and 5 is chosen, so e.g. 30 points become 35 on the
        // page and in BACKEND.
        Pages.tap(page, R.id.layoutP);
        View dialog = Pages.sheet(page, "CommentCenterDialog");
        assertTrue(Ui.texts(dialog).containsAll(Arrays.asList("2P币", "5P币", "10P币")));
        Pages.tap(dialog, "5P币");
        Ui.tap(dialog.findViewById(R.id.confirm));
        waitForText(page, R.id.txtP, points + 5);
        assertEquals(points + 5, BACKEND.work("model-46").point);
        assertTrue(work.pointGivers.contains(me()));
    }

    @Test
    public void aTurnedPageClosesThePointsDialogWhichOpensAgain() {
        // turnedWithDialogOpen already asserts that the rotated page no longer shows the dialog,
        // and this then checks that the dialog can open again.
        PreviewActivity turned = Pages.turnedWithDialogOpen(openModel46(Pages.home()), R.id.layoutP, "CommentCenterDialog");
        waitForText(turned, R.id.txtModelTitle, "森林精灵 46");
        Pages.tap(turned, R.id.layoutP);
        Pages.sheet(turned, "CommentCenterDialog");
    }

    @Test
    public void reportTheWork() {
        // The size before the report is also the index the new report takes, e.g. 3 stored reports
        // put the new one at index 3.
        int reports = BACKEND.reports().size();
        PreviewActivity page = openModel46(Pages.home());

        Pages.tap(page, R.id.imageViewMore);
        // The more button opens a popup dialog, and the report entry is tapped there.
        Pages.tap(Pages.latestDialog(), "稿件投诉");
        View dialog = Pages.sheet(page, "CommentCenterReportDialog");
        assertTrue(Ui.texts(dialog).contains("作品举报"));
        Ui.waitFor("the reasons", () -> Ui.find(dialog, "侵权") != null);

        Ui.tap(dialog.findViewById(R.id.confirm));//no reason chosen yet
        // Confirming without a reason stores nothing.
        assertEquals(reports, BACKEND.reports().size());

        Pages.tap(dialog, "侵权");
        Ui.type(dialog.findViewById(R.id.editContent), "原配布地址在别处");
        Ui.tap(dialog.findViewById(R.id.confirm));
        Ui.waitFor("the report stored", () -> BACKEND.reports().size() == reports + 1);
        // The stored report is read back as JSON, and its work, target type, reason and text are
        // compared.
        JsonObject report = Pages.report(reports);
        assertEquals("model-46", report.get("work_uuid").getAsString());
        assertEquals(1, report.get("report_target_type_id").getAsInt());
        assertEquals("侵权", report.getAsJsonArray("report_type_names").get(0).getAsString());
        assertEquals("原配布地址在别处", report.get("content").getAsString());
        Ui.waitFor("the dialog closed", () -> !Pages.showing(page, "CommentCenterReportDialog"));
    }

    @Test
    public void theAuthorsPage() {
        Content.Work work = BACKEND.work("model-46");
        PreviewActivity page = openModel46(Pages.home());
        Pages.tap(page, R.id.imageViewProfileLinearLayout);
        // The intent is checked before it is launched, so the author's uuid must go in the "uid"
        // extra.
        Intent started = Launch.nextStarted();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(work.author.user_uuid, started.getStringExtra("uid"));
        Activity profile = Launch.open(started);
        Ui.waitFor("the author's name", () -> Ui.texts(profile).contains(work.author.nick_name));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeLikingCollectingTippingOrReporting() {
        int likes = BACKEND.work("model-46").liked_count;
        // Launch.guestHome opens home without a logged-in user.
        PreviewActivity page = openModel46(Launch.guestHome());
        // Each of the four controls must open the login sheet, and the sheet is dismissed before
        // the next tap.
        for (int id : new int[]{R.id.layoutLike, R.id.layoutFavorite, R.id.layoutP, R.id.imageViewMore}) {
            Pages.tap(page, id);
            Pages.sheet(page, "LoginBottomSheetDialog");
            Pages.dismiss(page, "LoginBottomSheetDialog");
        }
        // The unchanged like count shows the guest's like tap never reached BACKEND.
        assertEquals(likes, BACKEND.work("model-46").liked_count);
    }

    @Test
    public void aWorkTheServerNoLongerHasClosesItsPage() {
        Activity home = Pages.home();
        // A work item whose uuid BACKEND does not have, passed under the "model_parcel" extra key.
        WorkItem gone = new WorkItem();
        gone.setWorkTypeId(1);
        gone.setWorkUuid("model-99");
        Bundle extras = new Bundle();
        extras.putParcelable("model_parcel", gone);
        PreviewActivity page = Launch.open(new Intent(home, PreviewActivity.class).putExtras(extras));
        Ui.waitFor("the message", () -> Ui.dialogTexts().contains("作品不存在或已下架"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));//the page leaves 2 s after the message
        // Once the looper has idled past the delay, the activity is finishing.
        Ui.waitFor("the page closed", page::isFinishing);
    }
}
