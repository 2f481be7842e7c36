/*
 * Drives downloads of models and motions from the info sheet of a PreviewActivity, for logged-in
 * users and for a guest. open logs in through Pages.home with the given account and opens the card
 * named by the work from a Home list. Each download is judged on three things: the file written
 * under Pages.downloadedTo, its bytes against Pages.served, and the work's downloaded_count in
 * BACKEND. The like test restores the backend's like state before it ends.
 */
package com.pelrovik.pbx.share;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.Content;

/**
 * Download a model or motion from the info sheet of its page (login-gated): the storage prompt, the
 * mobile-data prompt, the work's password, the captcha asked of new users, the download rules, and the file
 * saved under Downloads/modelhub with its progress. Then what a denied prompt, no network, a wrong password or
 * captcha and unmet rules show.
 */
public class DownloadTest extends AppTest {

    private static final String NEW_USER = "91234567";//rank 1: the server asks for a captcha
    private static final String NEW_USER_PASSWORD = "pbx34567";

    /**
     * list is the id of the Home RecyclerView holding the card, and the card is found by the
     * work's name.
     */
    private static PreviewActivity open(String mobile, String password, int list, Content.Work work) {
        return Launch.openCard(Pages.home(mobile, password), list, work.work_name);
    }

    private static String text(View root, int id) {
        return Ui.text(root.findViewById(id));
    }

    @Test
    public void downloadAModelSavesItsFileWithProgress() throws IOException {
        Content.Work work = BACKEND.work("model-46");
        // The count is read before any action, so the later read of BACKEND.work shows the change.
        int downloads = work.downloaded_count;
        PreviewActivity page = open(Session.OTHER_MOBILE, Session.OTHER_PASSWORD, R.id.recyclerModelView, work);
        View sheet = Pages.infoSheet(page, work.work_name);
        assertEquals("下载模型", text(sheet, R.id.downloadBt));

        Pages.download(page, sheet, R.id.downloadBt);
        String folder = Pages.downloadedTo();
        // The folder must end in modelhub/模型/, then a four-, two- and two-digit part joined by
        // underscores, then the work name.
        assertTrue(folder, folder.matches(".*/modelhub/模型/\\d{4}_\\d{2}_\\d{2}/" + work.work_name));
        File file = new File(folder, work.work_name + ".zip");
        // The saved file must be byte-for-byte what the backend serves at that download path.
        assertArrayEquals(Pages.served("download/works/model-46.zip"), Files.readAllBytes(file.toPath()));
        // A completed download raises the server's count by exactly one.
        assertEquals(downloads + 1, BACKEND.work("model-46").downloaded_count);
        boolean progressShown = false;
        // Every dialog shown so far is scanned. The progress dialog counts as shown once any of
        // them has R.id.path reading the prefix plus the full file path, and |= keeps the flag
        // true after a match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View path = dialog.findViewById(R.id.path);
            progressShown |= path != null && ("下载路径：" + file).contentEquals(((TextView) path).getText());
        }
        assertTrue(progressShown);
    }

    @Test
    public void aMotionWithAPasswordGivesItsCameraFileOnlyForThePassword() throws IOException {
        Content.Work work = BACKEND.work("motion-44");
        PreviewActivity page = open(Session.OTHER_MOBILE, Session.OTHER_PASSWORD, R.id.recyclerMotionView, work);
        View sheet = Pages.infoSheet(page, work.work_name);
        assertEquals("下载动作", text(sheet, R.id.downloadBtAction));
        assertEquals("下载镜头动作", text(sheet, R.id.downloadBtActionEye));

        // The camera download with a wrong password ("pbx00") gets the server's error shown in a
        // dialog.
        Pages.download(page, sheet, R.id.downloadBtActionEye);
        Pages.answer(Pages.sheet(page, "DownloadPasswordDialog"), R.id.editContent, "pbx00");
        Ui.waitFor("the server's message", () -> Ui.dialogTexts().contains("下载密码错误"));

        // A retry with the work's password from BACKEND saves work_name + "-camera.vmd", which
        // must match the served camera file.
        Pages.download(page, sheet, R.id.downloadBtActionEye);
        Pages.answer(Pages.sheet(page, "DownloadPasswordDialog"), R.id.editContent, work.download_password);
        File file = new File(Pages.downloadedTo(), work.work_name + "-camera.vmd");
        assertArrayEquals(Pages.served("download/works/motion-44-camera.vmd"), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aTurnedPageClosesThePasswordDialogWhichOpensAgain() {
        Content.Work work = BACKEND.work("motion-44");
        PreviewActivity page = open(Session.OTHER_MOBILE, Session.OTHER_PASSWORD, R.id.recyclerMotionView, work);
        Pages.download(page, Pages.infoSheet(page, work.work_name), R.id.downloadBtActionEye);
        Pages.sheet(page, "DownloadPasswordDialog");

        PreviewActivity turned = Launch.rotate(page);
        // After rotation the new activity shows no password dialog, and the download button on the
        // new info sheet opens it again.
        assertFalse(Pages.showing(turned, "DownloadPasswordDialog"));
        Pages.download(turned, Pages.infoSheet(turned, work.work_name), R.id.downloadBtActionEye);
        Pages.sheet(turned, "DownloadPasswordDialog");
    }

    @Test
    public void aNewUserTypesTheCaptchaFirst() throws IOException {
        Content.Work work = BACKEND.work("model-46");
        PreviewActivity page = open(NEW_USER, NEW_USER_PASSWORD, R.id.recyclerModelView, work);
        View sheet = Pages.infoSheet(page, work.work_name);

        Pages.download(page, sheet, R.id.downloadBt);
        // "0" is sent as the captcha, and the server answers with its error message.
        Pages.answer(Pages.dialogWith(R.id.editTextCaptcha), R.id.editTextCaptcha, "0");
        Ui.waitFor("the server's message", () -> Ui.dialogTexts().contains("图片验证码错误"));

        Pages.download(page, sheet, R.id.downloadBt);
        View captcha = Pages.dialogWith(R.id.editTextCaptcha);
        // The second attempt shows the captcha dialog again, together with this toast.
        assertEquals("请先完成图形验证码", ShadowToast.getTextOfLatestToast());
        // BACKEND.lastCaptchaCode is the code of the captcha issued most recently, which is the
        // one now on screen.
        Pages.answer(captcha, R.id.editTextCaptcha, BACKEND.lastCaptchaCode());
        assertTrue(new File(Pages.downloadedTo(), work.work_name + ".zip").isFile());
    }

    @Test
    public void unmetRulesAreListedUntilTheUserMeetsThem() {
        Content.Work work = BACKEND.work("model-45");//rule: like the work
        int downloads = work.downloaded_count;
        PreviewActivity page = open(Session.OTHER_MOBILE, Session.OTHER_PASSWORD, R.id.recyclerModelView, work);
        View sheet = Pages.infoSheet(page, work.work_name);
        Ui.seen(sheet.findViewById(R.id.downloadRules));

        Pages.download(page, sheet, R.id.downloadBt);
        View rules = Pages.dialogWith(R.id.rules);
        // The dialog lists the one unmet rule. The count is unchanged, so a refused download is
        // not counted.
        assertEquals("• 点赞作品", text(rules, R.id.rules));
        assertEquals(downloads, BACKEND.work("model-45").downloaded_count);
        Ui.tap(rules.findViewById(R.id.btnConfirm));

        String me = BACKEND.user(Session.OTHER_MOBILE).user_uuid;
        // The like goes through the page's like control, and the wait ends once the work's likers
        // hold this user's uuid.
        Ui.tap(page.findViewById(R.id.layoutLike));
        Ui.waitFor("the like", () -> work.likers.contains(me));
        Pages.download(page, sheet, R.id.downloadBt);
        assertTrue(new File(Pages.downloadedTo(), work.work_name + ".zip").isFile());
        assertEquals(downloads + 1, BACKEND.work("model-45").downloaded_count);

        // The second tap takes the like back, and the wait confirms the backend no longer lists
        // the user, so later tests find the rule unmet.
        Ui.tap(page.findViewById(R.id.layoutLike));//as it was
        Ui.waitFor("the like taken back", () -> !work.likers.contains(me));
    }

    @Test
    public void aDeniedStoragePromptOrNoNetworkStopsTheDownload() {
        Content.Work work = BACKEND.work("model-46");
        int downloads = work.downloaded_count;
        PreviewActivity page = open(Session.OTHER_MOBILE, Session.OTHER_PASSWORD, R.id.recyclerModelView, work);
        View sheet = Pages.infoSheet(page, work.work_name);

        Ui.tap(sheet.findViewById(R.id.downloadBt));
        // Denying the storage prompt ends with this toast and no download.
        Pages.answerStoragePrompt(page, false);
        assertEquals("没有存储权限，无法保存文件", ShadowToast.getTextOfLatestToast());

        // With no active network and storage granted, the first dialog text is the no-network
        // message. The count stays unchanged across both attempts.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Ui.tap(sheet.findViewById(R.id.downloadBt));
        Pages.answerStoragePrompt(page, true);
        assertEquals("网络未连接，请检查网络设置", Ui.dialogTexts().get(0));
        assertEquals(downloads, BACKEND.work("model-46").downloaded_count);
    }

    @Test
    public void aGuestIsAskedToLogInBeforeDownloading() {
        Content.Work work = BACKEND.work("model-46");
        // The card is opened from a guest Home, so no account is logged in.
        PreviewActivity page = Launch.openCard(Launch.guestHome(), R.id.recyclerModelView, work.work_name);
        View sheet = Pages.infoSheet(page, work.work_name);
        Ui.tap(sheet.findViewById(R.id.downloadBt));
        Pages.sheet(page, "LoginBottomSheetDialog");
        // No permission was requested, so the login sheet comes before any storage prompt.
        assertFalse(shadowOf(page).getLastRequestedPermission() != null);
    }
}
