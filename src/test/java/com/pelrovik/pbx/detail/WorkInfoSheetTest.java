/*
 * Drives the info sheet of a work page through the UI as Pages.VIEWER and checks what it shows and
 * what BACKEND records after each tap. Every test first calls openSheet, which also sets the field
 * page, so page is only valid after that call. Counts and membership are read from BACKEND before
 * acting and compared afterwards. Follow and collect are each undone within the same test.
 */
package com.pelrovik.pbx.detail;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.detail.Pages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;

import org.junit.Test;

import backend.Content;

/**
 * The info sheet of a work (layoutDescription): the work and its author, following the author, the
 * tags, the author's other works, collecting, the redistribution terms and the download rules. A tag searches
 * inside the work page, an other work opens in its place.
 */
public class WorkInfoSheetTest extends AppTest {

    /** "赛博忍者 45" (model-45, by Kira), opened from the home models, and its info sheet. */
    private PreviewActivity page;

    /**
     * Waiting for the title and then for Pages.settled means the work has loaded and no request
     * spinner is showing before layoutDescription is tapped. The sheet is found by its fragment
     * tag and returned as its window's decor view.
     */
    private View openSheet() {
        page = Launch.openCard(Pages.home(), R.id.recyclerModelView, "赛博忍者 45");
        waitForText(page, R.id.txtModelTitle, "赛博忍者 45");
        Pages.settled();
        Pages.tap(page, R.id.layoutDescription);
        return Pages.sheet(page, "DetailInfoBottomSheetDialog");
    }

    @Test
    public void theSheetShowsTheWorkAndItsAuthorAndFollowsTheAuthor() {
        // The test checks this same object's tags and author after the sheet's taps, so it is read
        // once up front.
        Content.Work work = BACKEND.work("model-45");
        View sheet = openSheet();
        assertEquals("赛博忍者 45", Pages.text(sheet, R.id.txtModelTitle));
        assertEquals(work.introduction, Pages.text(sheet, R.id.txtIntroduction));
        assertEquals("Kira", Pages.text(sheet, R.id.txtNickName));
        assertEquals("Lv2", Pages.text(sheet, R.id.level));
        assertTrue(Ui.texts(sheet).containsAll(work.tags));
        // The other works may appear after the sheet itself shows, so this waits for them instead
        // of asserting at once.
        Ui.waitFor("the other works", () -> Ui.find(sheet, "剑舞 45") != null);//Kira's newest other work

        // The fan count is read before following so the +1 can be checked, e.g. "12" becomes "13".
        String fans = Pages.text(sheet, R.id.fansNu);
        Pages.tap(sheet, "关注");
        Ui.waitFor("followed", () -> "已关注".equals(Pages.text(sheet, R.id.textFocus)));
        assertTrue(BACKEND.follows(Pages.VIEWER, work.author.mobile));
        assertEquals(String.valueOf(Integer.parseInt(fans) + 1), Pages.text(sheet, R.id.fansNu));

        // Tapping the followed label unfollows, so the test ends with VIEWER not following the
        // author.
        Pages.tap(sheet, "已关注");
        Ui.waitFor("unfollowed", () -> "关注".equals(Pages.text(sheet, R.id.textFocus)));
        assertFalse(BACKEND.follows(Pages.VIEWER, work.author.mobile));
    }

    @Test
    public void collectFromTheSheetAndReadTheTerms() {
        Content.Work work = BACKEND.work("model-45");
        // Read before opening, so the page's own txtFavorite counter can be checked against
        // collects + 1 once the sheet collects.
        int collects = work.collected_count;
        View sheet = openSheet();

        Pages.tap(sheet, "收藏");
        Ui.waitFor("collected", () -> "已收藏".equals(Pages.text(sheet, R.id.textFavorite)));
        assertTrue(work.collectors.contains(BACKEND.user(Pages.VIEWER).user_uuid));
        // The count checked is on the work page behind the sheet, not on the sheet.
        assertEquals(String.valueOf(collects + 1), Pages.text(page, R.id.txtFavorite));
        Pages.tap(sheet, "已收藏");
        Ui.waitFor("uncollected", () -> "收藏".equals(Pages.text(sheet, R.id.textFavorite)));

        // These targets are found by id and tapped directly, not through Pages.tap by text.
        Ui.tap(sheet.findViewById(R.id.layoutDistribute));
        Pages.sheet(page, "DistributeBottomSheetDialog");
        // The distribute sheet is dismissed and its close awaited before the info sheet is tapped
        // again.
        Pages.dismiss(page, "DistributeBottomSheetDialog");
        Ui.tap(sheet.findViewById(R.id.downloadRules));
        Pages.sheet(page, "DownloadRulesBottomSheetDialog");
    }

    @Test
    public void aTagSearchesInsideTheWorkPageAndBackReturnsToTheWork() {
        String tag = BACKEND.work("model-45").tags.get(0);
        View sheet = openSheet();
        Pages.tap(sheet, tag);

        View results = Pages.searchResults(page, tag);
        // Opening the results also closes the info sheet.
        assertFalse(Pages.showing(page, "DetailInfoBottomSheetDialog"));
        String newest = newestModelTagged(tag);
        Ui.waitFor("the models tagged " + tag, () -> Ui.find(results, newest) != null);

        // retArea of the results leaves the search, and Ui.reveal waits until the work's title is
        // visible again.
        Ui.tap(results.findViewById(R.id.retArea));
        Ui.waitFor("the work again", () -> Ui.reveal(page.findViewById(R.id.txtModelTitle)));
        assertEquals("赛博忍者 45", Pages.text(page, R.id.txtModelTitle));
    }

    /**
     * Counts down from Content.ITEMS over ids padded to two digits, e.g. model-50, model-49 and so
     * on, returning the name of the first work carrying tag. There is no lower bound, but the tag
     * comes from model-45, so the loop stops at model-45 at the latest when ITEMS is at least 45.
     */
    private static String newestModelTagged(String tag) {
        for (int i = Content.ITEMS; ; i--) {
            Content.Work work = BACKEND.work(String.format("model-%02d", i));
            if (work.tags.contains(tag)) {
                return work.work_name;
            }
        }
    }

    @Test
    public void anOtherWorkOpensInPlace() {
        // Read before the sheet opens the other work, so one more visit can be expected.
        int visits = BACKEND.work("motion-45").visited_count;
        View sheet = openSheet();
        Ui.waitFor("the other works", () -> Ui.find(sheet, "剑舞 45") != null);
        // The row is the grandparent of the title's text view, and its imgLeft image is what opens
        // the work.
        View row = (View) Ui.find(sheet, "剑舞 45").getParent().getParent();
        Ui.tap(row.findViewById(R.id.imgLeft));

        // The same page object now shows the motion, so the work opened in place rather than in a
        // new activity.
        waitForText(page, R.id.txtModelTitle, "剑舞 45");
        assertEquals("动作", Pages.text(page, R.id.btnAction));
        Ui.waitFor("the visit counted", () -> BACKEND.work("motion-45").visited_count == visits + 1);
    }
}
