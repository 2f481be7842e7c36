/*
 * Opens article-45 from the home article cards and checks the page against the backend. It checks
 * the counts shown, the HTML given to the web view and the visit recorded, and that follow, like,
 * collect, point and report requests reach the backend. Each test first goes through
 * openArticle45, which returns only once the title and the author header show. A guest run checks
 * that each of five actions opens the login sheet instead. A hand-built intent for an id the
 * backend lacks checks that the page shows a message and then finishes.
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
import android.webkit.WebView;


import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;

import org.junit.Test;

import java.time.Duration;

import backend.Content;

/**
 * An article opened from its home card (ArticleActivity): read it, follow its author, like,
 * collect, tip points, search one of its tags, report it. Then the login gate and an article the server no
 * longer has.
 */
public class ArticlePageTest extends AppTest {

    /** "渲染设置分享 45" (article-45, by Kira), opened from the home articles. */
    private ArticleActivity openArticle45(Activity home) {
        // Launch.openCard taps the home card with this title and returns the activity that tap
        // starts.
        ArticleActivity page = Launch.openCard(home, R.id.recyclerArticleView, "渲染设置分享 45");
        // The title can show before the header has loaded, so the author's name is awaited too;
        // callers can then read the counts without waiting.
        Ui.waitFor("the title", () -> Ui.find(page.getWindow().getDecorView(), "渲染设置分享 45") != null);
        Ui.waitFor("the article's header", () -> Ui.find(page.getWindow().getDecorView(), "Kira") != null);
        return page;
    }

    /**
     * Returns the logged-in viewer's uuid, as the likers, collectors and point givers lists hold
     * it.
     */
    private static String me() {
        return BACKEND.user(Pages.VIEWER).user_uuid;
    }

    @Test
    public void readTheArticleAndFollowItsAuthor() {
        Content.Article article = BACKEND.article("article-45");
        // The visit count is read before opening, because opening the page is itself counted as a
        // visit.
        int visits = article.visited_count;
        ArticleActivity page = openArticle45(Pages.home());
        assertEquals(String.valueOf(article.liked_count), Pages.text(page, R.id.textV_like));
        assertEquals(String.valueOf(article.collected_count), Pages.text(page, R.id.textV_save));
        assertEquals(String.valueOf(article.point), Pages.text(page, R.id.textV_point));
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, so the body the
        // page built can be checked without rendering it.
        String body = shadowOf((WebView) page.findViewById(R.id.article_detail_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.startsWith("<html><h3>渲染设置分享 45</h3>"));
        // Fetches the article from the backend on each poll until its visits are one more than
        // before.
        Ui.waitFor("the visit counted", () -> BACKEND.article("article-45").visited_count == visits + 1);

        // The follow button is tapped by its label, which turns to the followed label once the
        // server answers; the backend follow is checked only after that.
        Pages.tap(page.findViewById(R.id.focusBt), "关注");
        Ui.waitFor("followed", () -> "已关注".equals(Pages.text(page, R.id.textFocus)));
        assertTrue(BACKEND.follows(Pages.VIEWER, article.author.mobile));
        Pages.tap(page.findViewById(R.id.focusBt), "已关注");
        Ui.waitFor("unfollowed", () -> "关注".equals(Pages.text(page, R.id.textFocus)));
        assertFalse(BACKEND.follows(Pages.VIEWER, article.author.mobile));

        // The back image must finish the page, and isFinishing is checked right after the tap with
        // no wait.
        Pages.tap(page, R.id.imageBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void likeAndCollectThenTakeBothBack() {
        Content.Article article = BACKEND.article("article-45");
        int likes = article.liked_count;
        int collects = article.collected_count;
        Activity home = Pages.home();
        ArticleActivity page = openArticle45(home);

        Pages.tap(page, R.id.layout_like);
        // waitForText waits until the count view reads the number, so the backend lists are
        // checked only after the app has had its answer.
        waitForText(page, R.id.textV_like, likes + 1);
        Pages.tap(page, R.id.layout_save);
        waitForText(page, R.id.textV_save, collects + 1);
        assertTrue(article.likers.contains(me()));
        assertTrue(article.collectors.contains(me()));

        // The page is left, and the same card is opened again from the same home activity.
        Pages.tap(page, R.id.imageBack);
        page = openArticle45(home);//opened again: counts and states as the server has them now
        assertEquals(String.valueOf(likes + 1), Pages.text(page, R.id.textV_like));
        assertEquals(String.valueOf(collects + 1), Pages.text(page, R.id.textV_save));
        // The second taps on like and collect take back the states the server now reports,
        // bringing both counts back to the start.
        Pages.tap(page, R.id.layout_like);
        waitForText(page, R.id.textV_like, likes);
        Pages.tap(page, R.id.layout_save);
        waitForText(page, R.id.textV_save, collects);
        assertFalse(article.likers.contains(me()));
        assertFalse(article.collectors.contains(me()));
        // Fetching the article again shows that the stored like count went back too, not only the
        // liker list.
        assertEquals(likes, BACKEND.article("article-45").liked_count);
    }

    @Test
    public void tipPoints() {
        Content.Article article = BACKEND.article("article-45");
        int points = article.point;
        ArticleActivity page = openArticle45(Pages.home());

        Pages.tap(page, R.id.layout_point);
        View dialog = Pages.sheet(page, "CommentBottomSheetDialog");//the tag ArticleFragment gives its point dialog
        // The 10-point option is picked, so both the shown points and the stored points must rise
        // by exactly 10.
        Pages.tap(dialog, "10P币");
        Ui.tap(dialog.findViewById(R.id.confirm));
        waitForText(page, R.id.textV_point, points + 10);
        assertEquals(points + 10, BACKEND.article("article-45").point);
        assertTrue(article.pointGivers.contains(me()));
    }

    @Test
    public void aTurnedPageClosesThePointsDialogWhichOpensAgain() {
        // The page is turned with the points dialog open, using the layout id and tag passed in.
        // The header of the returned activity is awaited before the points button is tapped again.
        ArticleActivity turned = Pages.turnedWithDialogOpen(openArticle45(Pages.home()), R.id.layout_point, "CommentBottomSheetDialog");
        Ui.waitFor("the article's header", () -> Ui.find(turned.getWindow().getDecorView(), "Kira") != null);
        Pages.tap(turned, R.id.layout_point);
        Pages.sheet(turned, "CommentBottomSheetDialog");
    }

    @Test
    public void aTagSearchesInsideTheArticlePageAndBackReturnsToTheArticle() {
        // Takes the article's first tag from the backend; the tag row shows it as text, so it is
        // tapped by that text.
        String tag = BACKEND.article("article-45").tags.get(0);
        ArticleActivity page = openArticle45(Pages.home());
        Pages.tap(page.findViewById(R.id.flexbox_tags_list), tag);

        // The search results for the tag are awaited inside the article page, not in a new
        // activity.
        View results = Pages.searchResults(page, tag);

        // Tapping retArea must bring the article list back on screen and take the results off it.
        Ui.tap(results.findViewById(R.id.retArea));
        Ui.waitFor("the article again", () -> Ui.reveal(page.findViewById(R.id.article_detail_recyclerView)));
        assertFalse(Ui.onScreen(results));
    }

    @Test
    public void reportTheArticle() {
        // The report count before the test gives the new report's index; with 5 reports stored,
        // the new one is Pages.report(5).
        int reports = BACKEND.reports().size();
        ArticleActivity page = openArticle45(Pages.home());

        Pages.tap(page, R.id.imageViewMore);
        // The more menu opens as a dialog, and choosing the report entry there opens the report
        // sheet.
        Pages.tap(Pages.latestDialog(), "稿件投诉");
        View dialog = Pages.sheet(page, "CommentCenterReportDialog");
        Ui.waitFor("the reasons", () -> Ui.find(dialog, "垃圾广告") != null);
        Pages.tap(dialog, "垃圾广告");
        Ui.tap(dialog.findViewById(R.id.confirm));

        Ui.waitFor("the report stored", () -> BACKEND.reports().size() == reports + 1);
        JsonObject report = Pages.report(reports);
        assertEquals("article-45", report.get("work_uuid").getAsString());
        // Target type 4 and work type 3 are what the page sends for an article report;
        // IllustrationPageTest expects target type 4 with work type 4.
        assertEquals(4, report.get("report_target_type_id").getAsInt());
        assertEquals(3, report.get("work_type_id").getAsInt());
        assertEquals(BACKEND.article("article-45").author.user_uuid, report.get("target_user_uid").getAsString());
        // A single reason was picked, so the names array must hold just that one.
        assertEquals("垃圾广告", report.getAsJsonArray("report_type_names").get(0).getAsString());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeLikingCollectingTippingFollowingOrReporting() {
        int likes = BACKEND.article("article-45").liked_count;
        // The page is opened from a home with nobody logged in, so each of the five actions below
        // should stop at the login sheet.
        ArticleActivity page = openArticle45(Launch.guestHome());
        for (View view : new View[]{page.findViewById(R.id.layout_like), page.findViewById(R.id.layout_save),
                page.findViewById(R.id.layout_point), page.findViewById(R.id.focusBt), page.findViewById(R.id.imageViewMore)}) {
            Ui.tap(view);
            // Each tap must open the login sheet, which is dismissed before the next tap so the
            // next check sees a new sheet.
            Pages.sheet(page, "LoginBottomSheetDialog");
            Pages.dismiss(page, "LoginBottomSheetDialog");
        }
        // No like reached the backend while the taps were turned away.
        assertEquals(likes, BACKEND.article("article-45").liked_count);
    }

    @Test
    public void anArticleTheServerNoLongerHasClosesItsPage() {
        Activity home = Pages.home();
        // Builds an item for an id the backend is not expected to hold, with work type 3, the same
        // value the article report above sends.
        ArticleItem gone = new ArticleItem();
        gone.setWorkTypeId(3);
        gone.setArticleUuid("article-99");
        Bundle extras = new Bundle();
        extras.putParcelable("article_parcel", gone);
        // The intent is built by hand because no home card exists for this id.
        ArticleActivity page = Launch.open(new Intent(home, ArticleActivity.class).putExtras(extras));
        // The message is found among the shown dialogs' texts, and the page must still be open at
        // this point.
        Ui.waitFor("the message", () -> Ui.dialogTexts().contains("文章不存在或已下架"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));//the page leaves 2 s after the message
        Ui.waitFor("the page closed", page::isFinishing);
    }
}
