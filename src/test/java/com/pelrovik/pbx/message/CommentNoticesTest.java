/*
 * Checks the reply and @-mention notice lists reached from the Messages tab, after the second
 * account posts comments through the API. Each list is checked for its row wording and for what a
 * tap opens. A long press must open no page, and deleting a notice through it removes that notice
 * on the server while other notices stay. openEntry is shared with LikesTest, and listed reads a
 * notice list from the server by substring.
 */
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
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Replies to me and @-mentions of me, each opening what was commented, and deleting one. */
public class CommentNoticesTest extends AppTest {

    /** The page an entry row of the Messages tab opens. */
    static Activity openEntry(int entry) {
        // Home is opened on the Messages tab, the given entry row is tapped, and the activity that
        // tap started is brought up and returned.
        Activity home = MessagesTabTest.messagesTab();
        Ui.tap(home.findViewById(entry));
        return Launch.open(Launch.nextStarted());
    }

    private static boolean listed(Peer me, String path, String text) {
        // Fetches the first page of 20 notices and matches by substring of each row's content.
        for (JsonElement row : me.post(path, "current_page", 1, "per_page", 20).getAsJsonObject("data").getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("content").getAsString().contains(text)) return true;
        }
        return false;
    }

    @Test
    public void repliesToMeOpenTheArticleWithItsComments() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        // The id of my comment becomes both under_comment_id and parent_id of the partner's post,
        // which makes that post a reply to me. Empty strings post a top-level comment.
        String mine = me.post("article/postArticleComment", "article_uuid", "article-02", "content", "写得真好", "under_comment_id", "", "parent_id", "")
                .getAsJsonObject("data").get("article_comment_id").getAsString();
        String reply = "谢谢支持 " + System.nanoTime();
        String comment = "学到了 " + System.nanoTime();
        other.post("article/postArticleComment", "article_uuid", "article-02", "content", reply, "under_comment_id", mine, "parent_id", mine);
        // A top-level comment on article-06, which the row wording checked below treats as my
        // article.
        other.post("article/postArticleComment", "article_uuid", "article-06", "content", comment, "under_comment_id", "", "parent_id", "");
        Session.loggedIn();

        Activity replies = openEntry(R.id.layoutReply);
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        assertTrue(Ui.texts(Screen.row(list, reply)).contains(other.nickName + " 回复了我的评论"));
        View row = Screen.row(list, comment);
        assertTrue(Ui.texts(row).contains(other.nickName + " 对我的文章进行了评论"));

        Ui.tap(row.findViewById(R.id.message_reply_layout));
        Intent page = Launch.nextStarted();
        assertEquals(ArticleActivity.class.getName(), page.getComponent().getClassName());
        // The tapped row must open the commented article, passing its item and a show_commit flag
        // of true.
        assertEquals("article-06", ((ArticleItem) page.getParcelableExtra("article_parcel")).getArticleUuid());
        assertTrue(page.getBooleanExtra("show_commit", false));

        Ui.longTap(Screen.row(list, reply).findViewById(R.id.message_reply_layout));
        // getNextStartedActivity returns null when nothing has started since the last intent was
        // taken, so the long press may only show the menu.
        assertNull("a long press opens no page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screen.choose("删除该消息");
        Ui.waitFor("the row gone", () -> !Screen.hasRow(list, reply));
        assertFalse(listed(me, "user/getCommentListReplyToMe", reply));
        // Deleting the reply notice leaves the comment notice in place.
        assertTrue(listed(me, "user/getCommentListReplyToMe", comment));
    }

    @Test
    public void mentionsOfMeOpenTheIllustration() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        // The text starts with "@" and my nickname, the mention the @-me list is expected to show.
        String text = "@" + me.nickName + " 快来看这张 " + System.nanoTime();
        other.post("illustration/postIllustrationComment", "illustration_uuid", "draw-02", "content", text, "under_comment_id", "", "parent_id", "");
        Session.loggedIn();

        Activity mentions = openEntry(R.id.layoutTome);
        RecyclerView list = mentions.findViewById(R.id.recyclerView);
        View row = Screen.row(list, text);
        assertTrue(Ui.texts(row).contains(other.nickName + " @了我"));

        Ui.tap(row.findViewById(R.id.message_at_layout));
        Intent page = Launch.nextStarted();
        assertEquals(IllustrationActivity.class.getName(), page.getComponent().getClassName());
        // A tap on the mention row opens the illustration, passing its item under
        // illustration_parcel.
        assertEquals("draw-02", ((IllustrationItem) page.getParcelableExtra("illustration_parcel")).getIllustrationUuid());

        Ui.longTap(row.findViewById(R.id.message_at_layout));
        assertNull("a long press opens no page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screen.choose("删除该消息");
        Ui.waitFor("the row gone", () -> !Screen.hasRow(list, text));
        assertFalse(listed(me, "user/getCommentListAtMe", text));
    }

    @Test
    public void backOnHomeAfterReadingRepliesStaysOnTheTabs() {
        Session.loggedIn();
        Activity home = MessagesTabTest.messagesTab();
        Ui.tap(home.findViewById(R.id.layoutReply));
        Activity replies = Launch.open(Launch.nextStarted());
        // Pressing back on the replies page finishes it and returns to home.
        replies.onBackPressed();
        assertTrue(replies.isFinishing());

        // Pressing back on home must not finish it, and the navigation manager must still report
        // page 1.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(1, AppInfo.instance().getNavigationManager().getCurrentPage());
    }
}
