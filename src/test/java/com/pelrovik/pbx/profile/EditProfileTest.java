/*
 * Edits a fresh user's profile through the edit page and checks every edit against a later server
 * read. editPage walks from the Mine tab through my page to the form, keeping the home activity in
 * a field so a second call in the same test reuses it. Avatars come from a PNG downloaded from the
 * server's file path and are handed back as a camera or gallery result; the uploaded avatar must
 * download as the same bytes. Text fields are typed and confirmed, while gender, birthday and
 * region go through their pickers.
 */
package com.pelrovik.pbx.profile;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.profile.Profile.PASSWORD;
import static com.pelrovik.pbx.profile.Profile.open;
import static com.pelrovik.pbx.profile.Profile.text;
import static com.pelrovik.pbx.profile.Profile.typeDone;
import static com.pelrovik.pbx.profile.Profile.waitForMessage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.HomeActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import top.leefeng.datepicker.DatePickerView;

/**
 * Change the avatar with the camera or from the gallery, edit the nickname and introduction, the
 * gender, birthday and region, and the social accounts, on the edit page opened from my own personal page;
 * each edit comes back in later reads. Then a nickname over 15 characters.
 */
public class EditProfileTest extends AppTest {

    /**
     * Set by the first editPage call and reused by later calls and by tests that reopen my page;
     * JUnit makes a new instance for each test, so it starts null in each.
     */
    private HomeActivity home;

    /**
     * Mine tab → my page → "edit profile", once the form shows the stored profile. The user allowed the
     * permissions the page asks for (phone, camera, storage) earlier, so no permission dialog comes up.
     */
    private ProfileEditActivity editPage(String mobile) {
        // Granted before the page opens, so no permission dialog interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (home == null) {
            home = Profile.mine(mobile, PASSWORD);
        }
        ProfileActivity page = open(home, R.id.layoutProfile);
        String nickName = BACKEND.user(mobile).nick_name;
        // Waiting for the stored nickname ensures my page has loaded before its edit button is
        // tapped.
        Ui.waitFor("my page", () -> text(page, R.id.txtNickName).equals(nickName));
        ProfileEditActivity edit = open(page, R.id.btnEditProfile);
        // The form is ready once it shows that same nickname.
        Ui.waitFor("the form", () -> text(edit, R.id.txtNicknameValue).equals(nickName));
        return edit;
    }

    private static JsonObject stored(String mobile) {
        // The profile as the server returns it for the main page; tests use it as the later read.
        return Profile.mainPage(mobile).getAsJsonObject("target_user_info");
    }

    /** A picture as a camera or a gallery hands it over (a PNG drawn by the stand-in's file server). */
    private static byte[] picture(String name) throws IOException {
        // For example, a base url ending in api/app/v1/ becomes the same host's
        // files/camera-photo.png.
        return download(System.getProperty("pbx.base_url").replace("api/app/v1/", "files/" + name + ".png"));
    }

    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Taps the avatar's "edit", then one of the popup's choices; returns the intent the app asks Android with. */
    private static Intent pickAvatar(ProfileEditActivity edit, int choice) {
        Ui.tap(edit.findViewById(R.id.editHeadImage));
        // The choice is tapped inside the popup window that the edit tap shows.
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice));
        // This is the intent the app started for a result, which the tests answer with
        // receiveResult.
        return shadowOf(edit).getNextStartedActivityForResult().intent;
    }

    private void assertAvatarIs(String mobile, byte[] picture) throws IOException {
        waitForMessage("头像修改成功");
        // Downloading the stored headimg url and comparing its bytes shows that the upload kept
        // the picture unchanged.
        assertArrayEquals(picture, download(stored(mobile).get("headimg").getAsString()));//a later read
    }

    @Test
    public void anAvatarFromTheCameraIsUploaded() throws IOException {
        String me = Profile.newUser("拍照者");
        ProfileEditActivity edit = editPage(me);
        Intent camera = pickAvatar(edit, R.id.tv_avatar_photograph);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = picture("camera-photo");
        // Writes the picture to the file the app passed as EXTRA_OUTPUT, as a camera would, so the
        // result itself carries no data.
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), photo);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        assertAvatarIs(me, photo);
    }

    @Test
    public void anAvatarFromTheGalleryIsUploaded() throws IOException {
        String me = Profile.newUser("相册用户");
        ProfileEditActivity edit = editPage(me);
        Intent gallery = pickAvatar(edit, R.id.tv_avatar_photo);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        byte[] photo = picture("gallery-photo");
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content uri is served from memory, so the app reads the gallery picture through its
        // content resolver.
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertAvatarIs(me, photo);
    }

    @Test
    public void nicknameAndIntroductionAreSaved() {
        String me = Profile.newUser("旧昵称");
        ProfileEditActivity edit = editPage(me);
        typeDone(edit.getWindow().getDecorView(), R.id.txtNicknameValue, "新昵称");
        waitForMessage("昵称修改成功");
        // The server already holds the new nickname before the introduction is edited.
        assertEquals("新昵称", BACKEND.user(me).nick_name);
        typeDone(edit.getWindow().getDecorView(), R.id.txtIntroductionValue, "喜欢画画");
        waitForMessage("简介修改成功");

        // Reopening my page from home reads the profile again instead of reusing the form's
        // values.
        ProfileActivity page = open(home, R.id.layoutProfile);//a later read
        Ui.waitFor("my page", () -> text(page, R.id.txtNickName).equals("新昵称"));
        assertEquals("喜欢画画", text(page, R.id.txtIntroduction));
    }

    @Test
    public void aNicknameStopsAtFifteenCharacters() {
        String me = Profile.newUser("旧昵称");
        ProfileEditActivity edit = editPage(me);
        // Seventeen characters are typed; the field keeps the first fifteen, and the same fifteen
        // are stored.
        typeDone(edit.getWindow().getDecorView(), R.id.txtNicknameValue, "一二三四五六七八九十甲乙丙丁戊己庚");
        assertEquals("一二三四五六七八九十甲乙丙丁戊", text(edit, R.id.txtNicknameValue));
        waitForMessage("昵称修改成功");
        assertEquals("一二三四五六七八九十甲乙丙丁戊", BACKEND.user(me).nick_name);
    }

    @Test
    public void genderBirthdayAndRegionAreSaved() {
        String me = Profile.newUser("编辑者");
        ProfileEditActivity edit = editPage(me);
        // A fresh user's region starts at this default.
        assertEquals("中国/广东省/深圳市", text(edit, R.id.txtRegionValue));

        Ui.tap(edit.findViewById(R.id.layoutGenderMale));
        waitForMessage("性别修改成功");
        // After tapping male, the stored gender is 1.
        assertEquals(1, stored(me).get("gender").getAsInt());

        Ui.tap(edit.findViewById(R.id.itemBirthdayLayout));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        DatePickerView datePicker = popup.findViewById(R.id.datePickerView);
        ((NumberPicker) datePicker.getChildAt(0)).setValue(1995);
        // The year column is set to 1995, and the date string is read back from the picker rather
        // than assumed.
        String birthday = datePicker.getDateString();
        Ui.tap(popup.findViewById(R.id.confirm));
        waitForMessage("生日修改成功");
        assertEquals(birthday, text(edit, R.id.txtBirthdayValue));
        // The server stores a zero-padded ISO date: "1995-3-7" parsed with uuuu-M-d prints as
        // "1995-03-07".
        assertEquals(java.time.LocalDate.parse(birthday, java.time.format.DateTimeFormatter.ofPattern("uuuu-M-d")).toString(),
                stored(me).get("birthday").getAsString());

        Ui.tap(edit.findViewById(R.id.itemRegionLayout));
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, 1, "浙江省");
        // The city column fills only after a province is picked, so the test waits for it.
        Ui.waitFor("the cities of 浙江省", () -> items(picker, 2).contains("宁波市"));
        pick(picker, 2, "宁波市");
        List<View> texts = new ArrayList<>();
        Profile.collect(picker.getWindow().getDecorView(), TextView.class, texts);
        // The confirm button is found by its text, and every text that matches is tapped.
        for (View text : texts) {
            if (((TextView) text).getText().toString().equals("确定")) Ui.tap(text);
        }
        waitForMessage("地区修改成功");
        assertEquals("中国/浙江省/宁波市", text(edit, R.id.txtRegionValue));
        JsonObject user = stored(me);
        // The new region is checked by the ids stored for country, province and city.
        assertEquals(1, user.get("region_country_id").getAsInt());
        assertEquals(33, user.get("region_province_id").getAsInt());
        assertEquals(3302, user.get("region_city_id").getAsInt());

        // A second editPage reuses home and loads the form again.
        ProfileEditActivity again = editPage(me);//a later read
        assertEquals("中国/浙江省/宁波市", text(again, R.id.txtRegionValue));
        // Removing "-0" turns a padded "1995-03-07" into "1995-3-7" to match the picker's string;
        // a day such as 10 is left unchanged.
        assertEquals(birthday, text(again, R.id.txtBirthdayValue).replaceAll("-0", "-"));
    }

    private static List<Object> items(Dialog picker, int column) {
        // ListViews are collected in the order Profile.collect meets them, and column indexes that
        // order.
        List<View> lists = new ArrayList<>();
        Profile.collect(picker.getWindow().getDecorView(), ListView.class, lists);
        ListView list = (ListView) lists.get(column);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i));
        }
        return items;
    }

    private static void pick(Dialog picker, int column, String item) {
        List<View> lists = new ArrayList<>();
        Profile.collect(picker.getWindow().getDecorView(), ListView.class, lists);
        // Looks up the item's position in that column's adapter and taps that position.
        int position = items(picker, column).indexOf(item);
        Ui.tapItem((ListView) lists.get(column), position);
    }

    @Test
    public void socialAccountsAreSaved() {
        String me = Profile.newUser("社交达人");
        ProfileEditActivity edit = editPage(me);
        typeDone(edit.getWindow().getDecorView(), R.id.txtBSiteValue, "space.bilibili.com/4110");
        waitForMessage("账号修改成功");
        typeDone(edit.getWindow().getDecorView(), R.id.txtWeixinkValue, "pbx_wx");
        // The server's WeChat account is checked repeatedly until it matches; then the B site
        // account saved earlier is checked once.
        Ui.waitFor("the WeChat account", () -> account(me, "微信").equals("pbx_wx"));
        assertEquals("space.bilibili.com/4110", account(me, "B站"));

        ProfileActivity page = open(home, R.id.layoutProfile);//a later read: the account info tab
        // Tab 4 of my page shows the account info, and both accounts must appear there.
        PersonalPageTest.tabRow(page, 4, "space.bilibili.com/4110");
        Profile.row(page, "pbx_wx");
    }

    private static String account(String mobile, String typeName) {
        // Searches the main page's accounts by type name and returns null when no account has that
        // name.
        for (JsonElement account : Profile.mainPage(mobile).getAsJsonArray("target_user_accounts")) {
            if (account.getAsJsonObject().get("user_account_type_name").getAsString().equals(typeName)) {
                return account.getAsJsonObject().get("content").getAsString();
            }
        }
        return null;
    }
}
