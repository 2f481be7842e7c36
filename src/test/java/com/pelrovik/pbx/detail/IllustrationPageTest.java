/*
 * Opens a home illustration whose author is not the viewer and checks the illustration page
 * against the backend. It checks the image count, introduction, tags, other works and the
 * full-screen viewer, and that follow, like, collect, point and report requests reach the backend.
 * openIllustration stores the chosen illustration and its visit count in fields, so each test must
 * call it before reading them. One test has the author follow the viewer through their own
 * session, so the follow button shows the mutual state, and it undoes that follow in a finally
 * block. A guest run and an id the backend lacks end the class, as in ArticlePageTest.
 */
package com.pelrovik.pbx.detail;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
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
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Content;
import backend.User;

/**
 * An illustration opened from its home card (IllustrationActivity): its images, details and
 * other works, the full-screen viewer, following its author (also one who follows the user back), like, collect,
 * tip points, search one of its tags, report it. Then the login gate and an illustration the server no longer has.
 */
public class IllustrationPageTest extends AppTest {

    /** The illustration opened by openIllustration, and its visits before. */
    private Content.Illustration illustration;
    /**
     * Read from the backend record just before the card is tapped, so the page's own visit shows
     * as visits + 1.
     */
    private int visits;

    /**
     * Opens the first home illustration whose author is not the viewer (the home block shows the next six
     * illustrations on each load, so which ones it shows depends on the loads before).
     */
    private IllustrationActivity openIllustration(Activity home) {
        // Each row of this list holds two cards, a left one and a right one.
        RecyclerView cards = home.findViewById(R.id.recyclerIllustrationView);
        Ui.waitFor("the illustrations", () -> cards.getChildCount() > 0);
        // i walks the cards in reading order: row i / 2, the left card when i is even, so i = 3 is
        // the right card of row 1. The loop stops after tapping the first card whose author name
        // differs from the viewer's, so at least one shown card must be by another author.
        for (int i = 0; illustration == null; i++) {
            View row = cards.getChildAt(i / 2);
            boolean left = i % 2 == 0;
            if (!Pages.VIEWER_NAME.equals(Pages.text(row, left ? R.id.txtNameLeft : R.id.txtNameRight))) {
                String title = Pages.text(row, left ? R.id.txtLeftTitle : R.id.txtRightTitle);
                // The backend id is built from the last two characters of the card title, so a
                // title ending in 07 gives draw-07.
                illustration = BACKEND.illustration("draw-" + title.substring(title.length() - 2));
                visits = illustration.visited_count;
                Ui.tap(row.findViewById(left ? R.id.cardLeft : R.id.cardRight));
            }
        }
        // Launch.nextStarted returns the intent the card tap started, which is then opened as the
        // page.
        IllustrationActivity page = Launch.open(Launch.nextStarted());
        waitForText(page, R.id.draw_title, illustration.name);
        Ui.waitFor("the illustration's header", () -> Ui.find(page.getWindow().getDecorView(), illustration.author.nick_name) != null);
        return page;
    }

    /**
     * Returns the viewer's uuid, as the likers, collectors and point givers lists hold it.
     */
    private static String me() {
        return BACKEND.user(Pages.VIEWER).user_uuid;
    }

    /** The user, logged in on their own phone, follows or unfollows the viewer. */
    private static void followMe(User user, String path) {
        // The body names the viewer as the target, so the post made from the author's phone
        // follows or unfollows the viewer.
        JsonObject body = new JsonObject();
        body.addProperty("target_user_uid", me());
        Session.postAs(user.mobile, path, body);
    }

    @Test
    public void viewTheIllustrationItsImagesAndOtherWorksAndFollowItsAuthor() {
        IllustrationActivity page = openIllustration(Pages.home());
        RecyclerView images = page.findViewById(R.id.drawimage_recyclerView);
        // The image list must have one adapter item for each image of the illustration.
        assertEquals(illustration.image_count, images.getAdapter().getItemCount());
        assertTrue(Ui.texts(page).contains(illustration.introduction));
        // Polls the record kept in the field until the page's visit shows as one more than before
        // opening.
        Ui.waitFor("the visit counted", () -> illustration.visited_count == visits + 1);
        assertTrue(Ui.texts(page).containsAll(illustration.tags));
        // The other works title must be brought on screen, and the list under it must have rows.
        Ui.waitFor("the other works", () -> Ui.reveal(page.findViewById(R.id.textV_other_title))
                && ((RecyclerView) page.findViewById(R.id.drawitem_recyclerView)).getChildCount() > 0);

        Ui.waitFor("the first image", () -> images.getChildCount() > 0);
        Ui.tap(images.getChildAt(0).findViewById(R.id.draw_image));
        // The full-screen viewer is the latest dialog, with a ViewPager as the first child of its
        // content view; its page count must match the image count.
        ViewPager viewer = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(illustration.image_count, viewer.getAdapter().getCount());
        // The viewer is dismissed so that the follow button below is tapped on the page itself.
        ShadowDialog.getLatestDialog().dismiss();

        Pages.tap(page.findViewById(R.id.focusBt), "关注");
        Ui.waitFor("followed", () -> "已关注".equals(Pages.text(page, R.id.textFocus)));
        assertTrue(BACKEND.follows(Pages.VIEWER, illustration.author.mobile));
        Pages.tap(page.findViewById(R.id.focusBt), "已关注");
        Ui.waitFor("unfollowed", () -> "关注".equals(Pages.text(page, R.id.textFocus)));
        assertFalse(BACKEND.follows(Pages.VIEWER, illustration.author.mobile));

        Pages.tap(page, R.id.imageBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAuthorWhoFollowsTheViewerShowsAsMutualOnReopeningAndATapUnfollows() {
        Activity home = Pages.home();
        IllustrationActivity page = openIllustration(home);
        // The author follows the viewer before the follow tap, so that after the tap the label
        // turns to the mutual one.
        followMe(illustration.author, "user/followUser");
        // The finally block undoes the author's follow of the viewer even if a step in the try
        // block fails.
        try {
            Pages.tap(page.findViewById(R.id.focusBt), "关注");
            Ui.waitFor("mutual", () -> "互粉".equals(Pages.text(page, R.id.textFocus)));
            Pages.tap(page, R.id.imageBack);

            // Opens the same card again by the illustration's name from the same home activity.
            IllustrationActivity again = Launch.openCard(home, R.id.recyclerIllustrationView, illustration.name);
            Ui.waitFor("mutual on reopening", () -> "互粉".equals(Pages.text(again, R.id.textFocus)));
            // A tap on the mutual label unfollows, so the label falls back to plain follow and the
            // backend no longer has the viewer following the author.
            Pages.tap(again.findViewById(R.id.focusBt), "互粉");
            Ui.waitFor("unfollowed", () -> "关注".equals(Pages.text(again, R.id.textFocus)));
            assertFalse(BACKEND.follows(Pages.VIEWER, illustration.author.mobile));
        } finally {
            followMe(illustration.author, "user/cancelFollowUser");
        }
    }

    @Test
    public void likeAndCollectThenTakeBothBack() {
        IllustrationActivity page = openIllustration(Pages.home());
        // Read after opening, from the record openIllustration chose, since which illustration is
        // used is only known once it has picked a card.
        int likes = illustration.liked_count;
        int collects = illustration.collected_count;

        Pages.tap(page, R.id.layout_like);
        waitForText(page, R.id.textV_like, likes + 1);
        Pages.tap(page, R.id.layout_save);
        waitForText(page, R.id.textV_save, collects + 1);
        assertTrue(illustration.likers.contains(me()));
        assertTrue(illustration.collectors.contains(me()));

        // The second taps on like and collect take both back, returning each count to its start.
        Pages.tap(page, R.id.layout_like);
        waitForText(page, R.id.textV_like, likes);
        Pages.tap(page, R.id.layout_save);
        waitForText(page, R.id.textV_save, collects);
        assertFalse(illustration.likers.contains(me()));
        assertFalse(illustration.collectors.contains(me()));
    }

    @Test
    public void tipPoints() {
        IllustrationActivity page = openIllustration(Pages.home());
        // Read after opening, because the illustration is only chosen inside openIllustration.
        int points = illustration.point;

        Pages.tap(page, R.id.layout_point);
        View dialog = Pages.sheet(page, "CommentBottomSheetDialog");//the tag IllustrationFragment gives its point dialog
        // The 2-point option is picked, so both the shown points and the stored points must rise
        // by exactly 2.
        Pages.tap(dialog, "2P币");
        Ui.tap(dialog.findViewById(R.id.confirm));
        waitForText(page, R.id.textV_point, points + 2);
        assertEquals(points + 2, illustration.point);
        assertTrue(illustration.pointGivers.contains(me()));
    }

    @Test
    public void aTurnedPageClosesThePointsDialogWhichOpensAgain() {
        // The page is turned with the points dialog open, and the new activity's title is awaited
        // before the points button is tapped again.
        IllustrationActivity turned = Pages.turnedWithDialogOpen(openIllustration(Pages.home()), R.id.layout_point, "CommentBottomSheetDialog");
        waitForText(turned, R.id.draw_title, illustration.name);
        Pages.tap(turned, R.id.layout_point);
        Pages.sheet(turned, "CommentBottomSheetDialog");
    }

    @Test
    public void aTagSearchesInsideTheIllustrationPageAndBackReturnsToIt() {
        IllustrationActivity page = openIllustration(Pages.home());
        // The second tag is used, so the chosen illustration must have at least two tags.
        String tag = illustration.tags.get(1);
        Pages.tap(page.findViewById(R.id.flexbox_tags_list), tag);

        // The search results for the tag are awaited inside the illustration page.
        View results = Pages.searchResults(page, tag);

        Ui.tap(results.findViewById(R.id.retArea));
        // After retArea is tapped, the illustration title must show again and the results must be
        // off screen.
        Ui.waitFor("the illustration again", () -> Ui.reveal(page.findViewById(R.id.draw_title)));
        assertFalse(Ui.onScreen(results));
    }

    @Test
    public void reportTheIllustration() {
        // The report count before the test gives the index of the new report read below.
        int reports = BACKEND.reports().size();
        IllustrationActivity page = openIllustration(Pages.home());

        Pages.tap(page, R.id.imageViewMore);
        Pages.tap(Pages.latestDialog(), "稿件投诉");
        View dialog = Pages.sheet(page, "CommentCenterReportDialog");
        Ui.waitFor("the reasons", () -> Ui.find(dialog, "盗用作品") != null);
        // Two reasons are picked in this order, and the names array is compared as JSON text, so
        // both the content and the order count.
        Pages.tap(dialog, "盗用作品");
        Pages.tap(dialog, "引战");
        Ui.tap(dialog.findViewById(R.id.confirm));

        Ui.waitFor("the report stored", () -> BACKEND.reports().size() == reports + 1);
        JsonObject report = Pages.report(reports);
        assertEquals(illustration.illustration_uuid, report.get("work_uuid").getAsString());
        assertEquals(4, report.get("report_target_type_id").getAsInt());
        // Work type 4 is sent for an illustration, against 3 for an article in ArticlePageTest.
        assertEquals(4, report.get("work_type_id").getAsInt());
        assertEquals("[\"盗用作品\",\"引战\"]", report.getAsJsonArray("report_type_names").toString());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeLikingCollectingTippingFollowingOrReporting() {
        // openIllustration skips cards by comparing author names with the viewer's, even though
        // nobody is logged in here.
        IllustrationActivity page = openIllustration(Launch.guestHome());
        // Read after opening, because openIllustration is what chooses the illustration.
        int likes = illustration.liked_count;
        for (View view : new View[]{page.findViewById(R.id.layout_like), page.findViewById(R.id.layout_save),
                page.findViewById(R.id.layout_point), page.findViewById(R.id.focusBt), page.findViewById(R.id.imageViewMore)}) {
            Ui.tap(view);
            Pages.sheet(page, "LoginBottomSheetDialog");
            Pages.dismiss(page, "LoginBottomSheetDialog");
        }
        // No like reached the backend while the taps were turned away.
        assertEquals(likes, illustration.liked_count);
    }

    @Test
    public void anIllustrationTheServerNoLongerHasClosesItsPage() {
        Activity home = Pages.home();
        // Builds an item for an illustration id the backend is not expected to hold; unlike the
        // article case, no work type is set.
        IllustrationItem gone = new IllustrationItem();
        gone.setIllustrationUuid("draw-99");
        Bundle extras = new Bundle();
        extras.putParcelable("illustration_parcel", gone);
        // The intent is built by hand because no home card exists for this id.
        IllustrationActivity page = Launch.open(new Intent(home, IllustrationActivity.class).putExtras(extras));
        // The message is found among the shown dialogs' texts before the delay that closes the
        // page is run.
        Ui.waitFor("the message", () -> Ui.dialogTexts().contains("插画不存在或已下架"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));//the page leaves 2 s after the message
        Ui.waitFor("the page closed", page::isFinishing);
    }
}
