package com.pelrovik.pbx.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.pelrovik.pbx.ui.pages.message.LikeChildActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The likes I received, deleting one; who liked an item, and following one of them. */
public class LikesTest extends AppTest {
    /**
     * Credentials of a third seed account, needed so that one item is liked by two different
     * users.
     */
    private static final String THIRD_MOBILE = "13900000005";
    private static final String THIRD_PASSWORD = "pbx56789";

    /** A like given now (taking back an earlier one of the same user first). */
    static void like(Peer liker, String kind, String uuid) {
        // Path and method names are built from the kind. "illustration" gives
        // illustration/cancelLikeIllustration and illustration/likeIllustration with the key
        // illustration_uuid. "work" gives work/cancelLikeWork and work/likeWork.
        String path = kind.equals("work") ? "work/" : kind + "/";
        String name = kind.equals("work") ? "Work" : Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
        // Taking back first makes the like new, even if the same user liked the item in an earlier
        // run.
        liker.post(path + "cancelLike" + name, kind + "_uuid", uuid);
        liker.post(path + "like" + name, kind + "_uuid", uuid);
    }

    private static boolean listed(Peer me, String uuid) {
        for (JsonElement row : me.post("user/getReceivedLikeList", "current_page", 1, "per_page", 20)
                .getAsJsonObject("data").getAsJsonArray("data")) {
            // Compares like_log_id exactly with the given id. The test passes the comment id, so a
            // row for that comment is what it finds.
            if (row.getAsJsonObject().get("like_log_id").getAsString().equals(uuid)) return true;
        }
        return false;
    }

    private static int followShip(Peer viewer, Peer target) {
        // Reads follow_ship_status as the viewer sees the target. The test expects 1 after
        // following and 0 after unfollowing.
        return viewer.post("user/getTargetUserMainPageInfo", "is_login", 1, "user_uid", viewer.uuid, "target_user_uid", target.uuid)
                .getAsJsonObject("data").getAsJsonObject("user_info").get("follow_ship_status").getAsInt();
    }

    @Test
    public void likesOfMyIllustrationAndCommentOpenTheirPageAndOneIsDeleted() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        String text = "这张的配色 " + System.nanoTime();
        // A fresh comment of mine, so the partner's like of it appears as a like of my comment.
        String comment = me.post("work/postComment", "work_uuid", "model-02", "content", text, "under_comment_id", "", "parent_id", "")
                .getAsJsonObject("data").get("work_comment_id").getAsString();
        like(other, "illustration", "draw-16");
        other.post("work/likeComment", "work_comment_id", comment);
        Session.loggedIn();

        Activity likes = CommentNoticesTest.openEntry(R.id.layoutLike);
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        View commentRow = Screen.row(list, text);
        assertTrue(Ui.texts(commentRow).contains("点赞了我的评论"));
        View row = Screen.row(list, "点赞了我的插画");
        assertTrue(Ui.texts(row).contains(other.nickName));

        // Tapping the image of an illustration like must open that illustration.
        Ui.tap(row.findViewById(R.id.imageView));
        Intent page = Launch.nextStarted();
        assertEquals(IllustrationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("draw-16", ((IllustrationItem) page.getParcelableExtra("illustration_parcel")).getIllustrationUuid());

        Ui.longTap(commentRow.findViewById(R.id.like_item_layout));
        // The long press may only show the menu, not start a page.
        assertNull("a long press opens no page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screen.choose("删除该消息");
        Ui.waitFor("the row gone", () -> !Screen.hasRow(list, text));
        // Deleting the row also removes the like from my received list on the server.
        assertFalse(listed(me, comment));
        // A like that comes later brings the row back.
        other.post("work/cancelLikeComment", "work_comment_id", comment);
        // The cancel and re-like in that order create a new like, which is then listed again.
        other.post("work/likeComment", "work_comment_id", comment);
        assertTrue(listed(me, comment));
    }

    @Test
    public void whoLikedMyWorkAndFollowOneOfThem() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer third = Peer.logIn(THIRD_MOBILE, THIRD_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        // Unfollowing first makes the focus button start in its unfollowed state.
        me.post("user/cancelFollowUser", "target_user_uid", other.uuid);
        like(other, "work", "motion-21");
        like(third, "work", "motion-21");
        Session.loggedIn();

        Activity likes = CommentNoticesTest.openEntry(R.id.layoutLike);
        // The two likes of motion-21 are grouped into one row with their total, and the row names
        // the later liker, third, before other.
        View row = Screen.row(likes.findViewById(R.id.recyclerView), "等共计2人点赞了我的作品");
        assertTrue(Ui.texts(row).contains(third.nickName + "、" + other.nickName));
        Ui.tap(row.findViewById(R.id.like_item_layout));
        Activity likers = Launch.open(Launch.nextStarted());
        assertTrue(likers instanceof LikeChildActivity);
        // The likers page must show the title of the liked work.
        assertTrue(Ui.texts(likers).contains("动作：极乐净土 21"));
        RecyclerView list = likers.findViewById(R.id.recyclerView);
        Screen.row(list, third.nickName);
        View liker = Screen.row(list, other.nickName);

        Ui.tap(liker.findViewById(R.id.focusBt));
        Ui.waitFor("followed", () -> Ui.texts(liker).contains("已关注"));
        assertEquals(1, followShip(me, other));
        Ui.tap(liker.findViewById(R.id.focusBt));
        Ui.waitFor("not followed", () -> Ui.texts(liker).contains("关注"));
        // A second tap unfollows, and the server then reports status 0.
        assertEquals(0, followShip(me, other));

        // Tapping a liker's item opens that liker's profile with their uid.
        Ui.tap(liker.findViewById(R.id.layoutModelItem));
        Intent page = Launch.nextStarted();
        assertEquals(ProfileActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(other.uuid, page.getStringExtra("uid"));
    }
}
