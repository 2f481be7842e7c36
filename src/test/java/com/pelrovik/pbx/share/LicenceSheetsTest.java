/*
 * Opens one seeded work from home and walks through its info sheet into the download-rules sheet
 * and the redistribution sheet. It checks which rule rows show and which term icons are tinted. It
 * also checks that turning the page closes either sheet while the info sheet can still be opened
 * again. Both tests log in, open the work's card and then wait on each sheet through Pages by its
 * fragment tag.
 */
package com.pelrovik.pbx.share;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import backend.Content;

/**
 * The download rules and the redistribution terms of a work, two sheets opened from its info sheet that
 * show what the work's details say (the terms as tinted icons: allowed or not).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LicenceSheetsTest extends AppTest {

    /** The colour the icon shows in its middle. */
    private static int colour(View sheet, int icon) {
        View view = sheet.findViewById(icon);
        // The icon is drawn into a bitmap of its laid-out size and the centre pixel is read, so a
        // view with zero width or height would make Bitmap.createBitmap throw; real pixels come
        // only because the class runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void theDownloadRulesAndTheRedistributionTermsOfAWork() {
        Content.Work work = BACKEND.work("model-45");//rule: like the work; terms: modification only
        PreviewActivity page = Launch.openCard(Pages.home(Session.MOBILE, Session.PASSWORD), R.id.recyclerModelView, work.work_name);
        View info = Pages.infoSheet(page, work.work_name);

        // The info view is kept and tapped again later, after the rules sheet has gone, so both
        // sheets are reached from the same info sheet.
        Ui.tap(info.findViewById(R.id.downloadRules));
        View rules = Pages.sheet(page, "DownloadRulesBottomSheetDialog");
        Ui.seen(rules.findViewById(R.id.layoutLikeCollect));
        assertEquals("点赞", Ui.text(rules.findViewById(R.id.like_collect)));
        // This work's rule asks only for a like, so the follow, work-count and user-level rows
        // must be GONE, which is stricter than merely invisible.
        for (int row : new int[]{R.id.layoutFollow, R.id.layoutWorkNo, R.id.layoutUserLevel}) {
            assertEquals(View.GONE, rules.findViewById(row).getVisibility());
        }
        Ui.tap(rules.findViewById(R.id.imgClose));
        // The rules sheet has to be gone before the distribute row of the info sheet underneath is
        // tapped.
        Ui.waitFor("the rules closed", () -> !Pages.showing(page, "DownloadRulesBottomSheetDialog"));

        Ui.tap(info.findViewById(R.id.layoutDistribute));
        View terms = Pages.sheet(page, "DistributeBottomSheetDialog");
        // Of the five term icons, only imgUpdate is expected in the tinted colour; each of the
        // other four must give the untinted colour.
        assertEquals(page.getColor(R.color.color_redistribute_icon_tint), colour(terms, R.id.imgUpdate));
        for (int icon : new int[]{R.id.imgCommercial, R.id.imgRedistribute, R.id.imgReference, R.id.imgOther}) {
            assertEquals(page.getColor(R.color.color_redistribute_icon_untint), colour(terms, icon));
        }
    }

    @Test
    public void aTurnedPageClosesTheWorksSheetsWhichOpenAgain() {
        Content.Work work = BACKEND.work("model-45");
        PreviewActivity page = Launch.openCard(Pages.home(Session.MOBILE, Session.PASSWORD), R.id.recyclerModelView, work.work_name);
        Ui.tap(Pages.infoSheet(page, work.work_name).findViewById(R.id.downloadRules));
        Pages.sheet(page, "DownloadRulesBottomSheetDialog");

        // rotate gives back a new activity, so page is reassigned and every later lookup goes
        // through the recreated one; the sheet that was open must not reappear.
        page = Launch.rotate(page);
        assertFalse(Pages.showing(page, "DownloadRulesBottomSheetDialog"));
        // The distribute sheet opened on the turned page shows that the info sheet still works
        // after recreation.
        Ui.tap(Pages.infoSheet(page, work.work_name).findViewById(R.id.layoutDistribute));
        Pages.sheet(page, "DistributeBottomSheetDialog");

        // A second turn, this time with the distribute sheet open, must close it too and leave the
        // info sheet reachable again.
        page = Launch.rotate(page);
        assertFalse(Pages.showing(page, "DistributeBottomSheetDialog"));
        Pages.infoSheet(page, work.work_name);
    }
}
