/*
 * Tests the Dynamic tab: its feed of updates from followed users and its row of most-visited
 * followed users. Each test sets up the follow relation through the API or the UI, opens the tab
 * through feed(), and finds rows by scrolling to the second seed account's newest items, which the
 * constants name. The finally blocks cancel the follow, so the next test starts from an unfollowed
 * state. Server state is checked through Peer requests or the in-process BACKEND.
 */
package com.pelrovik.pbx.message;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.dynamic.DynamicFragment;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The Dynamic tab: the updates of followed users and the followed users visited most,
 * opening an update or a user, liking from the feed.
 */
public class FeedTest extends AppTest {
    /** The newest items of the second seed user (山风), newest first: article, illustration, motion, model. */
    private static final String NEWEST_ARTICLE = "动作捕捉心得 42";
    private static final String NEWEST_ILLUSTRATION = "星空 42";
    private static final String NEWEST_MODEL = "星河舰长 42";

    private static View feed(Activity home) {
        // Switches to the Dynamic tab and returns the root view of its DynamicFragment page. The
        // feed list, the pull layout and the visit row are all found from this view.
        Screen.tapTab(home, Screen.TAB_DYNAMIC);
        return Screen.page(home, DynamicFragment.class);
    }

    @Test
    public void followingAUserBringsTheirUpdatesIntoTheFeedPageByPage() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        // Unfollowing first makes the follow button start in its unfollowed state, whatever an
        // earlier run left.
        me.post("user/cancelFollowUser", "target_user_uid", other.uuid);
        Session.loggedIn();
        try {
            Activity home = Launch.app();
            Activity page = Screen.personalPage(home, other);
            Ui.tap(page.findViewById(R.id.btnFollow));
            Ui.waitFor("followed", () -> Ui.texts(page.findViewById(R.id.btnFollow)).contains("已关注"));
            // Finishing the personal page returns to home, where the tab can be driven.
            page.finish();

            View feed = feed(home);
            RecyclerView list = feed.findViewById(R.id.recyclerView);
            // A downward drag of 600 on the pull layout reloads the feed after the new follow.
            Ui.drag(home, feed.findViewById(R.id.pullLayout), 600);
            Screen.row(feed.findViewById(R.id.visitListView), other.nickName);
            assertTrue(Ui.texts(Screen.scrollTo(list, NEWEST_ARTICLE)).contains(other.nickName));

            // Page 2 is read from the server to get the total count and the last update that
            // should appear after loading more.
            JsonObject page2 = me.post("user/getSocialUpdateList", "current_page", 2, "per_page", 20).getAsJsonObject("data");
            int total = page2.get("total").getAsInt();
            JsonArray more = page2.getAsJsonArray("data");
            // The adapter holds one item beyond the updates shown. With 20 per page, a total of 15
            // gives 16 items and a total of 35 gives 21 after the first page.
            assertEquals(1 + Math.min(20, total), list.getAdapter().getItemCount());
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Two frames let the scroll lay out, so the pull-up starts at the real end of the
            // list.
            Ui.frames(home, 2);
            Screen.pullUpAtEnd(home, feed.findViewById(R.id.pullLayout), list);
            // After loading more, the expected count is capped at 40 updates plus one; a total of
            // 35 gives 36.
            Ui.waitFor("page 2", () -> list.getAdapter().getItemCount() == 1 + Math.min(40, total));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // The last update of page 2 must then be reachable as a row.
            Screen.row(list, more.get(more.size() - 1).getAsJsonObject().get("name").getAsString());
        } finally {
            me.post("user/cancelFollowUser", "target_user_uid", other.uuid);
        }
    }

    @Test
    public void aGuestWhoLogsInOnTheDynamicTabGetsTheFeed() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        me.post("user/followUser", "target_user_uid", other.uuid);
        // commit writes synchronously, so the value is stored before the app is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE)
                .edit().putString("value", "true").commit();
        try {
            // Session.loggedIn is not called here, so the app starts as a guest and the Dynamic
            // tab raises the login sheet.
            Activity home = Launch.app();
            Screen.tapTab(home, Screen.TAB_DYNAMIC);
            View sheet = loginSheet((FragmentActivity) home);
            // The form is used only once the country spinner shows text.
            Ui.waitFor("the country list", () -> ((TextView) sheet.findViewById(R.id.spinnerView)).length() > 0);
            Ui.tap(sheet.findViewById(R.id.loginTitleChangeLayout));
            Ui.type(sheet.findViewById(R.id.editTextPhone), Session.MOBILE);
            Ui.type(sheet.findViewById(R.id.editTextPassword), Session.PASSWORD);
            Ui.tap(sheet.findViewById(R.id.checkboxAgreementPsw));
            Ui.tap(sheet.findViewById(R.id.registerLoginBt));
            // The feed is opened only after the app reports a login, so it loads for the account
            // that follows the partner.
            Ui.waitFor("the login", () -> com.pelrovik.pbx.AppInfo.getInstance().isLogined());

            View feed = feed(home);
            // Reaching the partner's newest article proves that the feed loaded for the user who
            // just logged in.
            Screen.scrollTo(feed.findViewById(R.id.recyclerView), NEWEST_ARTICLE);
        } finally {
            me.post("user/cancelFollowUser", "target_user_uid", other.uuid);
        }
    }

    private static View loginSheet(FragmentActivity activity) {
        // A one-element array carries the found dialog out of the polling lambda.
        Dialog[] dialog = new Dialog[1];
        Ui.waitFor("the login sheet", () -> {
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog");
            dialog[0] = sheet == null ? null : sheet.getDialog();
            return dialog[0] != null && dialog[0].isShowing();
        });
        // The sheet's views live in the dialog's own window, so its decor view is returned.
        return dialog[0].getWindow().getDecorView();
    }

    @Test
    public void anUpdateOpensItsPageAndTheAuthorsPage() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        me.post("user/followUser", "target_user_uid", other.uuid);
        // An earlier visit to their page puts them among the most visited.
        me.post("user/getTargetUserMainPageInfo", "is_login", 1, "user_uid", me.uuid, "target_user_uid", other.uuid);
        Session.loggedIn();
        try {
            View feed = feed(Launch.app());
            RecyclerView list = feed.findViewById(R.id.recyclerView);
            // A tap on the partner's entry in the visit row must open their profile with their
            // uid.
            Ui.tap(Screen.row(feed.findViewById(R.id.visitListView), other.nickName).findViewById(R.id.visit_layout));
            Intent visited = Launch.nextStarted();
            assertEquals(ProfileActivity.class.getName(), visited.getComponent().getClassName());
            assertEquals(other.uuid, visited.getStringExtra("uid"));

            View article = Screen.scrollTo(list, NEWEST_ARTICLE);
            // On an update row, cardLeft opens the item and imgAvatar opens the author's profile.
            Ui.tap(article.findViewById(R.id.cardLeft));
            Intent articlePage = Launch.nextStarted();
            assertEquals(ArticleActivity.class.getName(), articlePage.getComponent().getClassName());
            assertEquals("article-42", ((ArticleItem) articlePage.getParcelableExtra("article_parcel")).getArticleUuid());

            Ui.tap(article.findViewById(R.id.imgAvatar));
            Intent author = Launch.nextStarted();
            assertEquals(ProfileActivity.class.getName(), author.getComponent().getClassName());
            assertEquals(other.uuid, author.getStringExtra("uid"));

            // A model update opens PreviewActivity with the work under model_parcel.
            Ui.tap(Screen.scrollTo(list, NEWEST_MODEL).findViewById(R.id.cardLeft));
            Intent workPage = Launch.nextStarted();
            assertEquals(PreviewActivity.class.getName(), workPage.getComponent().getClassName());
            assertEquals("model-42", ((WorkItem) workPage.getParcelableExtra("model_parcel")).getWorkUuid());
        } finally {
            me.post("user/cancelFollowUser", "target_user_uid", other.uuid);
        }
    }

    @Test
    public void likeAndUnlikeFromTheFeed() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        me.post("user/followUser", "target_user_uid", other.uuid);
        // Taking back any earlier like makes the heart start grey.
        me.post("illustration/cancelLikeIllustration", "illustration_uuid", "draw-42");
        Session.loggedIn();
        try {
            View feed = feed(Launch.app());
            View row = Screen.scrollTo(feed.findViewById(R.id.recyclerView), NEWEST_ILLUSTRATION);
            ImageView heart = row.findViewById(R.id.imageView5);
            // The like count is read from the backend before the tap, so the check after it
            // expects exactly one more; for example, 7 then 8.
            int liked = BACKEND.illustration("draw-42").liked_count;

            // Grey #A1A4A6 marks an item that is not liked, and blue #53B2F4 marks a liked one.
            assertEquals(Color.parseColor("#A1A4A6"), Ui.colourSeen(heart));
            Ui.tap(row.findViewById(R.id.comment_item_like));
            Ui.waitFor("the like", () -> Ui.colourSeen(heart) == Color.parseColor("#53B2F4"));
            assertTrue(BACKEND.illustration("draw-42").likers.contains(me.uuid));
            assertEquals(liked + 1, BACKEND.illustration("draw-42").liked_count);

            Ui.tap(row.findViewById(R.id.comment_item_like));
            Ui.waitFor("the like taken back", () -> Ui.colourSeen(heart) == Color.parseColor("#A1A4A6"));
            // Taking the like back must also remove me from the backend's likers.
            assertFalse(BACKEND.illustration("draw-42").likers.contains(me.uuid));
        } finally {
            me.post("user/cancelFollowUser", "target_user_uid", other.uuid);
        }
    }
}
