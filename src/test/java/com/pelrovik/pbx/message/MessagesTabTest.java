/*
 * Drives the Messages tab against a live server. Two peers log in over HTTP, and the user reads
 * every notice list so that only what follows counts as new. The other peer then comments, likes
 * and sends a private message, all before the app starts. The first test checks the badges and the
 * conversation row, then reads the chat and the likes in turn, checking that each read clears only
 * its own count once the tab shows again. The second test deletes a conversation by long press and
 * confirms on the server that it is gone.
 */
package com.pelrovik.pbx.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import com.pelrovik.pbx.ui.pages.message.MessageActivity;
import com.pelrovik.pbx.ui.pages.message.MessageFragment;

import org.junit.Test;

/** The Messages tab: unread counts per kind, the entry rows, the conversations. */
public class MessagesTabTest extends AppTest {

    /** The user has read every list already (as on their phone before), so only what comes next is new. */
    static void readEverything(Peer me) {
        for (String path : new String[]{"user/getCommentListReplyToMe", "user/getCommentListAtMe", "user/getReceivedLikeList",
                "user/getSystemNotification"}) {
            // Each list is read from its first page, 20 items; Peer.post fails the test if any
            // read is refused.
            me.post(path, "current_page", 1, "per_page", 20);
        }
    }

    /** The Messages tab of a freshly started app. */
    static Activity messagesTab() {
        Activity home = Launch.app();
        // Index 2 is Screen.TAB_MESSAGES.
        Screen.tapTab(home, Screen.TAB_MESSAGES);
        return home;
    }

    /** The list of conversations under the entry rows. */
    static RecyclerView conversations(Activity home) {
        return Screen.page(home, MessageFragment.class).findViewById(R.id.recyclerView);
    }

    private static String badge(Activity home, int text, int layout) {
        // A hidden badge reads as "", so callers compare against "" to assert that a kind has no
        // count.
        return home.findViewById(layout).getVisibility() == View.VISIBLE ? Ui.text(home.findViewById(text)) : "";
    }

    private static void waitForBadge(Activity home, int text, int layout, String count) {
        // With a count of "" this waits for the badge to be hidden or empty.
        Ui.waitFor("the count " + count, () -> badge(home, text, layout).equals(count));
    }

    @Test
    public void countsTellWhatIsNewAndAConversationOpensItsChat() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        readEverything(me);
        // The nanoTime suffix keeps the text unique, so rows left over from earlier runs never
        // match.
        String text = "作品很棒 " + System.nanoTime();
        // The comment names the user with "@" plus their nickname, so it is expected to raise both
        // the reply count and the at-me count.
        other.post("work/postComment", "work_uuid", "model-06", "content", "@" + me.nickName + " " + text, "under_comment_id", "", "parent_id", "");
        // Cancelling before liking makes the like happen after readEverything, so it counts as
        // new.
        other.post("work/cancelLikeWork", "work_uuid", "model-11");
        other.post("work/likeWork", "work_uuid", "model-11");
        other.post("user/sendPrivateMessage", "receiver_uid", me.uuid, "message_content", text);
        // Every server-side event above happens before the app launches, so the first load already
        // sees them.
        Session.loggedIn();

        Activity home = messagesTab();
        waitForBadge(home, R.id.reply_no, R.id.reply_no_layout, "1");
        waitForBadge(home, R.id.at_me_no, R.id.at_me_no_layout, "1");
        waitForBadge(home, R.id.like_no, R.id.like_no_layout, "1");
        // No system notice was sent, so that badge stays hidden.
        assertEquals("", badge(home, R.id.system_no, R.id.system_no_layout));
        RecyclerView conversations = conversations(home);
        // The row's preview carries the unread prefix for one message, followed by the text.
        assertTrue(Ui.texts(Screen.row(conversations, other.nickName)).contains("[1条未读] " + text));

        // Reading a chat leaves the likes unread.
        Ui.tap(Screen.row(conversations, other.nickName).findViewById(R.id.layoutMessageItem));
        Activity firstChat = Launch.open(Launch.nextStarted());
        Screen.row(firstChat.findViewById(R.id.recyclerView), text);
        firstChat.finish();
        // Switching to tab 0 and back makes the Messages tab show again, which is when its counts
        // are read anew.
        Screen.tapTab(home, 0);
        Screen.tapTab(home, Screen.TAB_MESSAGES);
        Ui.waitFor("the chat read", () -> !Ui.texts(Screen.row(conversations, other.nickName)).contains("[1条未读] " + text));
        // Reading the chat leaves the server's unread like count at 1.
        assertEquals(1, me.post("user/getMyLatestInfo").getAsJsonObject("data").get("unread_like_count").getAsInt());
        waitForBadge(home, R.id.like_no, R.id.like_no_layout, "1");

        // Reading the likes clears their count when the tab shows again.
        Ui.tap(home.findViewById(R.id.layoutLike));
        Intent likes = Launch.nextStarted();
        // The likes row starts its page with navId set to the like navigation entry.
        assertEquals(R.id.navigation_like, likes.getIntExtra("navId", -1));
        Activity likePage = Launch.open(likes);
        Screen.row(likePage.findViewById(R.id.recyclerView), other.nickName);
        likePage.finish();
        String newer = "再看一眼 " + System.nanoTime();
        // A fresh message after the likes are read gives the row a new unread preview to find.
        other.post("user/sendPrivateMessage", "receiver_uid", me.uuid, "message_content", newer);
        Screen.tapTab(home, 0);
        Screen.tapTab(home, Screen.TAB_MESSAGES);
        waitForBadge(home, R.id.like_no, R.id.like_no_layout, "");
        // Replies were never read, so their count stays at 1.
        assertEquals("1", badge(home, R.id.reply_no, R.id.reply_no_layout));
        View row = Screen.row(conversations, "[1条未读] " + newer);

        Ui.tap(row.findViewById(R.id.layoutMessageItem));
        Activity chat = Launch.open(Launch.nextStarted());
        assertTrue(chat instanceof MessageActivity);
        Screen.row(chat.findViewById(R.id.recyclerView), newer);
        // Both the new message and the earlier one show in the chat.
        Screen.row(chat.findViewById(R.id.recyclerView), text);
    }

    @Test
    public void deleteAConversation() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        String text = "删掉这个会话 " + System.nanoTime();
        other.post("user/sendPrivateMessage", "receiver_uid", me.uuid, "message_content", text);
        Session.loggedIn();

        Activity home = messagesTab();
        RecyclerView conversations = conversations(home);
        // The long press opens the conversation's menu, and Screen.choose then taps its delete
        // entry.
        Ui.longTap(Screen.row(conversations, text).findViewById(R.id.layoutMessageItem));
        Screen.choose("删除该会话");
        Ui.waitFor("the row gone", () -> !Screen.hasRow(conversations, text));
        // Only the first page of 20 conversations is checked for the other user's uid.
        for (JsonElement conversation : me.post("user/getMyPrivateMessageList", "current_page", 1, "per_page", 20)
                .getAsJsonObject("data").getAsJsonArray("data")) {
            assertFalse(conversation.getAsJsonObject().get("talker_uid").getAsString().equals(other.uuid));
        }
    }
}
