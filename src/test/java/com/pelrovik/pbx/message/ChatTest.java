/*
 * Exercises a private chat between the two seeded accounts. One peer prepares messages through the
 * server API, the chat screen is driven as the other, and the outcome is checked in each peer's
 * message list. openChat and send are shared with ChatSettingTest. chatOf reads the first page of
 * a conversation, and find picks a message from it by substring. Each message text ends in
 * System.nanoTime(), so a run never matches a message left by an earlier one.
 */
package com.pelrovik.pbx.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.message.MessageActivity;

import org.junit.Test;

/** A private chat opened from a personal page: send, read, recall, delete, emoji. */
public class ChatTest extends AppTest {

    /** The app started, the partner's personal page, then its chat button. */
    static Activity openChat(Peer partner) {
        // Launch.app starts the app, and the partner's personal page is reached from it.
        // Launch.nextStarted gives the intent the chat button fired, and Launch.open brings that
        // activity up so it can be driven.
        Activity profile = Screen.personalPage(Launch.app(), partner);
        Ui.tap(profile.findViewById(R.id.btnChatting));
        Activity chat = Launch.open(Launch.nextStarted());
        assertTrue(chat instanceof MessageActivity);
        return chat;
    }

    static void send(Activity chat, String text) {
        Ui.type(chat.findViewById(R.id.editMsg), text);
        Ui.tap(chat.findViewById(R.id.text_chat_send));
    }

    /** The messages between the peer and the talker as the peer's chat shows them, newest first. */
    static JsonArray chatOf(Peer peer, String talkerUid) {
        // Only the first page of 20 is fetched, which holds the newest messages the tests have
        // just created.
        return peer.post("user/getPrivateMessageContent", "talker_uid", talkerUid, "current_page", 1, "per_page", 20)
                .getAsJsonObject("data").getAsJsonArray("data");
    }

    static JsonObject find(JsonArray messages, String text) {
        for (JsonElement message : messages) {
            // Matching is by substring, so the emoji check can look for an image name inside the
            // stored content. Returns null when no message matches.
            if (message.getAsJsonObject().get("message_content").getAsString().contains(text)) return message.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void sendAMessageFromAPersonalPageAndReadTheAnswer() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        String question = "周末一起做模型吗 " + System.nanoTime();
        // The partner sends this before the app logs in, so it is already in the conversation when
        // the chat opens.
        other.post("user/sendPrivateMessage", "receiver_uid", me.uuid, "message_content", "在吗");
        Session.loggedIn();

        Activity chat = openChat(other);
        assertTrue(Ui.texts(chat).contains(other.nickName));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        Screen.row(list, "在吗");
        // Opening the chat reads what the partner sent.
        Ui.waitFor("the message read", () -> find(chatOf(other, me.uuid), "在吗").get("message_status").getAsInt() == 1);

        send(chat, question);
        Screen.row(list, question);
        // After sending, the input box must be empty.
        assertEquals("", ((EditText) chat.findViewById(R.id.editMsg)).getText().toString());
        JsonObject received = find(chatOf(other, me.uuid), question);
        assertEquals(me.uuid, received.get("sender_uid").getAsString());
        // The partner has not opened the chat, so the new message is still unread with status 0,
        // unlike the read status 1 checked above.
        assertEquals(0, received.get("message_status").getAsInt());
    }

    @Test
    public void recallMineDeleteTheirsAndSendAnEmoji() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        String mine = "发错了 " + System.nanoTime();
        String theirs = "旧消息 " + System.nanoTime();
        other.post("user/sendPrivateMessage", "receiver_uid", me.uuid, "message_content", theirs);
        me.post("user/sendPrivateMessage", "receiver_uid", other.uuid, "message_content", mine);
        Session.loggedIn();
        Activity chat = openChat(other);
        RecyclerView list = chat.findViewById(R.id.recyclerView);

        // A long press on my own bubble, txtSelf, offers recall. The partner's bubble, txtChatter,
        // is used further on for delete.
        Ui.longTap(Screen.row(list, mine).findViewById(R.id.txtSelf));
        Screen.choose("撤回");
        Screen.row(list, "你撤回了一条消息");
        // Recalling removes the message from the partner's conversation on the server as well.
        Ui.waitFor("the recall", () -> find(chatOf(other, me.uuid), mine) == null);

        Ui.longTap(Screen.row(list, theirs).findViewById(R.id.txtChatter));
        Screen.choose("删除");
        Ui.waitFor("the row gone", () -> !Screen.hasRow(list, theirs));
        // Deleting is one-sided: the message is gone from my conversation but still present in the
        // partner's.
        assertEquals(null, find(chatOf(me, other.uuid), theirs));
        assertTrue(find(chatOf(other, me.uuid), theirs) != null);

        Ui.tap(chat.findViewById(R.id.imgFace));
        RecyclerView emoji = chat.findViewById(R.id.emoji_recycler);
        // The emoji grid fills after the panel opens, so the test waits for a child before tapping
        // the first cell.
        Ui.waitFor("the emoji", () -> emoji.getChildCount() > 0);
        Ui.tap(emoji.getChildAt(0).findViewById(R.id.image_emoji));
        assertEquals("[smile]", ((EditText) chat.findViewById(R.id.editMsg)).getText().toString());
        Ui.tap(chat.findViewById(R.id.text_chat_send));
        // The composer shows the token, but the stored message contains the image file name, so
        // the check looks for that name.
        Ui.waitFor("the emoji sent", () -> find(chatOf(other, me.uuid), "emoji-smile.png") != null);
    }

    @Test
    public void aUserWhoBlacklistedMeGetsNoMessage() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        // The partner blacklists me before the app logs in. The finally block lifts this so later
        // tests can still send messages.
        other.post("user/addUserToBlackList", "target_user_uid", me.uuid);
        try {
            Session.loggedIn();
            Activity chat = openChat(other);
            String text = "还在吗 " + System.nanoTime();
            send(chat, text);
            Ui.waitFor("the refusal", () -> Ui.dialogTexts().contains("对方已将你加入黑名单，无法发送私信"));
            // A refused message must appear neither in the chat list nor in the partner's stored
            // conversation.
            assertFalse(Screen.hasRow(chat.findViewById(R.id.recyclerView), text));
            assertEquals(null, find(chatOf(other, me.uuid), text));
        } finally {
            other.post("user/removeUserFromBlackList", "target_user_uid", me.uuid);
        }
    }
}
