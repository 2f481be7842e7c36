/*
 * Opens a seeded work, article or illustration from home, taps one target in its share sheet and
 * reads what came back: the last entries logged under the Tencent or Weibo tags, or the latest
 * toast. Each share goes through shareSheet, which taps the page's share button, waits for the
 * sheet tagged MoreBottomSheetDialog and checks that all three targets are listed. Two further
 * tests check that turning the page closes that sheet and that a guest gets the login sheet
 * instead of it.
 */
package com.pelrovik.pbx.share;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import backend.Content;

/**
 * Share a work, an article or an illustration (login-gated) to QQ, WeChat or Weibo from the share
 * sheet of its page. QQ is the stand-in of stubs/, which answers as when QQ is not installed; the served WeChat
 * SDK answers so too; Weibo is the stand-in of stubs/, which shares nothing, as when Weibo is not installed.
 */
public class ShareTest extends AppTest {

    /**
     * The share button id differs by page (layoutShare on the work page, layout_share on the
     * article and illustration pages), so the caller passes it.
     */
    private static View shareSheet(FragmentActivity page, int shareButton) {
        Ui.tap(page.findViewById(shareButton));
        View sheet = Pages.sheet(page, "MoreBottomSheetDialog");
        assertTrue(Ui.texts(sheet).containsAll(Arrays.asList("微信", "QQ", "微博")));
        return sheet;
    }

    @Test
    public void qqIsAskedToShareTheWorksTitleSummaryLinkAndCover() {
        Content.Work work = BACKEND.work("model-46");
        FragmentActivity page = Launch.openCard(Pages.home(Session.MOBILE, Session.PASSWORD), R.id.recyclerModelView, work.work_name);
        Pages.waitFor(page, work.work_name);

        Ui.tap(shareSheet(page, R.id.layoutShare).findViewById(R.id.layoutShareQQ));
        // The last Tencent entry is the one for this tap. The cover URL in it is the base URL with
        // api/app/v1/ replaced by files/model-46.png, so a base ending in api/app/v1/ gives one
        // ending in files/model-46.png.
        List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("Tencent");
        assertEquals("shareToQQ " + work.work_name + " | " + work.introduction + " | http://www.qq.com/ | "
                + System.getProperty("pbx.base_url").replace("api/app/v1/", "files/model-46.png") + ": QQ is not installed",
                asked.get(asked.size() - 1).msg);
        assertEquals("QQ 分享结果 : 2", ShadowToast.getTextOfLatestToast());//2: the listener's onError
    }

    @Test
    public void weChatSaysItIsNotInstalledWhenSharingAnArticle() {
        Content.Article article = BACKEND.article("article-46");
        FragmentActivity page = Launch.openCard(Pages.home(Session.MOBILE, Session.PASSWORD), R.id.recyclerArticleView, article.name);
        Pages.waitFor(page, article.name);

        Ui.tap(shareSheet(page, R.id.layout_share).findViewById(R.id.layoutShareWeixin));
        // The toast is polled rather than asserted once, so an answer that shows a little after
        // the tap still counts.
        Ui.waitFor("the WeChat answer", () -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weiboIsAskedToShareTheIllustrationsTitleIntroductionLinkAndThumbnail() {
        Activity home = Pages.home(Session.MOBILE, Session.PASSWORD);
        // The title is read from the first card instead of being fixed, because which
        // illustrations show varies.
        String title = Pages.firstTitle(home, R.id.recyclerIllustrationView);
        FragmentActivity page = Launch.openCard(home, R.id.recyclerIllustrationView, title);
        Pages.waitFor(page, title);

        Ui.tap(shareSheet(page, R.id.layout_share).findViewById(R.id.layoutShareWeibo));
        // The first Weibo entry is taken only after at least one exists, so the get(0) below
        // cannot fail on an empty list.
        Ui.waitFor("the Weibo share", () -> !ShadowLog.getLogsForTag("Weibo").isEmpty());
        String asked = ShadowLog.getLogsForTag("Weibo").get(0).msg;
        // The seeded illustration is found from the last two characters of the title; for example,
        // a title ending in 07 gives draw-07.
        String introduction = BACKEND.illustration("draw-" + title.substring(title.length() - 2)).introduction;
        // Pattern.quote makes the fixed part match literally, and [1-9][0-9]* requires a byte
        // count with no leading zero, so a thumbnail of 0 bytes fails. The logged line is the
        // assertion message, so a failure shows it.
        assertTrue(asked, asked.matches(Pattern.quote("shareMessage YOUR_WEIBO_APP_KEY | " + title + " | " + introduction
                + " | http://www.qq.com/ | thumbnail ") + "[1-9][0-9]* bytes: Weibo is not installed"));
    }

    @Test
    public void aTurnedPageClosesTheShareSheetWhichOpensAgain() {
        Content.Work work = BACKEND.work("model-46");
        FragmentActivity page = Launch.openCard(Pages.home(Session.MOBILE, Session.PASSWORD), R.id.recyclerModelView, work.work_name);
        Pages.waitFor(page, work.work_name);
        shareSheet(page, R.id.layoutShare);

        // The turned activity replaces page from here on, and the sheet open before the turn must
        // not be showing on it.
        FragmentActivity turned = Launch.rotate(page);
        assertFalse(Pages.showing(turned, "MoreBottomSheetDialog"));
        // The recreated page must show the title again before its share button is tapped.
        Pages.waitFor(turned, work.work_name);
        shareSheet(turned, R.id.layoutShare);
    }

    @Test
    public void aGuestIsAskedToLogInBeforeSharing() {
        Content.Work work = BACKEND.work("model-46");
        FragmentActivity page = Launch.openCard(Launch.guestHome(), R.id.recyclerModelView, work.work_name);
        Pages.waitFor(page, work.work_name);

        Ui.tap(page.findViewById(R.id.layoutShare));
        // For a guest, the share tap must bring up the login sheet, and the share sheet must not
        // show.
        Pages.sheet(page, "LoginBottomSheetDialog");
        assertFalse(Pages.showing(page, "MoreBottomSheetDialog"));
    }
}
