package com.pelrovik.pbx.home;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home prompts for an update when the stand-in has a newer release (without a way out when the
 * installed one is below the minimum), and Settings says "up to date" when there is none. Updating opens an
 * installed app store, or else downloads the release once storage is allowed.
 */
public class AppUpdateTest extends AppTest {

    private String before;

    /** The stand-in releases a version of the app (the installed one is 1.0.0). */
    private void release(String newVersion, String minVersion, String stores) {
        before = BACKEND.releaseApp("{\"new_version\": \"" + newVersion + "\", \"min_version\": \"" + minVersion
                + "\", \"update_message\": \"1. 新增插画筛选\\n2. 修复已知问题\", \"download_url\": \"download/pbx-"
                + newVersion + ".apk\", \"app_store_packages\": " + stores + ", \"publish_time\": \"2024-08-01 10:00:00\", "
                + "\"version_size\": \"29.1MB\"}");
    }

    @After
    public void backToTheSeedRelease() {
        if (before != null) {
            BACKEND.releaseApp(before);
        }
    }

    @Test
    public void homePromptsForANewerRelease() {
        release("1.1.0", "1.0.0", "[]");
        Dialog prompt = prompt((FragmentActivity) Browse.home());
        assertTrue(Ui.texts(prompt.getWindow().getDecorView()).contains("1. 新增插画筛选\n2. 修复已知问题"));
        Ui.tap(prompt.findViewById(R.id.cancel));
        Ui.waitFor("the prompt to close", () -> !prompt.isShowing());
    }

    @Test
    public void aTurnedHomePromptsAgain() {
        release("1.1.0", "1.0.0", "[]");
        FragmentActivity home = (FragmentActivity) Browse.home();
        prompt(home);
        prompt(Launch.rotate(home));
    }

    @Test
    public void belowTheMinimumThePromptHasNoWayOut() {
        release("1.2.0", "1.1.0", "[]");
        Dialog prompt = prompt((FragmentActivity) Browse.home());
        assertEquals(View.GONE, prompt.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void updatingOpensTheInstalledStoreAndNothingElse() {
        release("1.1.0", "1.0.0", "[\"com.example.other\", \"com.example.market\"]");
        PackageInfo market = new PackageInfo();
        market.packageName = "com.example.market";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        FragmentActivity home = (FragmentActivity) Browse.home();
        Ui.tap(prompt(home).findViewById(R.id.confirm));

        assertNull(shadowOf(home).getLastRequestedPermission());//the store updates the app: no download besides
        Intent store = Launch.nextStarted();
        assertEquals(Uri.parse("market://details?id=com.aplaybox.pbx"), store.getData());
        assertEquals("com.example.market", store.getPackage());
    }

    @Test
    public void withoutAStoreTheDownloadGoesOnOnceStorageIsAllowed() {
        release("1.1.0", "1.0.0", "[]");
        FragmentActivity home = (FragmentActivity) Browse.home();
        downloadAfterAllowingStorage(home, prompt(home));
    }

    @Test
    public void settingsSaysUpToDateOrPromptsForTheNewerRelease() {
        FragmentActivity home = (FragmentActivity) Browse.home();
        Ui.tapTab(home.findViewById(R.id.homeTabs), 3);
        FragmentActivity settings = Browse.open(home, R.id.layoutSetting);
        Ui.tap(settings.findViewById(R.id.versionCheck));
        Ui.waitFor("the toast", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        release("1.1.0", "1.0.0", "[]");
        Ui.tap(settings.findViewById(R.id.versionCheck));
        downloadAfterAllowingStorage(settings, prompt(settings));
    }

    /** Taps update, allows storage when the system asks, and waits until the downloaded file has been checked. */
    private static void downloadAfterAllowingStorage(FragmentActivity activity, Dialog prompt) {
        Ui.tap(prompt.findViewById(R.id.confirm));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(1000, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        if (Ui.dialogTexts().contains("提示")) {//on mobile data the app asks first
            Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        }
        // the stand-in's file is no build of this app: the app checks it, deletes it and installs nothing
        Ui.waitFor("the download to end the prompt", () -> !prompt.isShowing());
        for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }

    /** The update prompt the activity shows, once it shows. */
    private static Dialog prompt(FragmentActivity activity) {
        Dialog[] dialog = new Dialog[1];
        Ui.waitFor("the update prompt", () -> {
            DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentCenterReportDialog");
            dialog[0] = prompt == null ? null : prompt.getDialog();
            return dialog[0] != null && dialog[0].isShowing();
        });
        return dialog[0];
    }
}
