/*
 * Votes on comments through the comment sheets and checks each change twice: in the count the row
 * shows, and in the liker and disliker lists of the Comment objects read from the backend before
 * the taps. Those objects are read once and checked after each tap, so the checks only pass if
 * they are the backend's own records. A dislike while liking drops the like count back to its
 * start, and a second tap on the same vote takes it back. A guest's tap must open the login sheet
 * and change neither the row nor the backend.
 */
package com.pelrovik.pbx.comment;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;

import org.junit.Test;

import backend.Comments;

/**
 * Like and dislike a comment and a reply, and take them back; a like takes back a dislike and the other
 * way round. A guest is asked to log in.
 */
public class VoteTest extends AppTest {

    /**
     * Returns the backend uuid of the logged-in test phone, which is the id the liker and disliker
     * lists hold.
     */
    private static String me() {
        return BACKEND.user(Session.MOBILE).user_uuid;
    }

    @Test
    public void likeThenDislikeAnArticleCommentThenTakeItBack() {
        Session.loggedIn();
        FragmentActivity page = Pages.article(Launch.app());
        Ui.tap(page.findViewById(R.id.layout_comment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        Comments.Comment comment = ReadCommentsTest.roots("article-46").get(0);
        sheet.waitText(0, comment.content);
        // The counts come from the backend before any tap, so each expected label is the start
        // count plus or minus one; 3 likes must read "4" after the first tap.
        int likes = comment.likers.size();
        int dislikes = comment.dislikers.size();

        sheet.tap(0, R.id.comment_item_like);
        sheet.waitText(0, R.id.textView10, String.valueOf(likes + 1));
        assertTrue(comment.likers.contains(me()));

        // Closing and reopening the sheet makes row 0 load again from the server, so the like
        // shown there is the stored one and not only the tapped state.
        sheet.fragment.dismiss();
        Ui.tap(page.findViewById(R.id.layout_comment));
        sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        sheet.waitText(0, R.id.textView10, String.valueOf(likes + 1));

        sheet.tap(0, R.id.comment_item_dislike);
        sheet.waitText(0, R.id.textView11, String.valueOf(dislikes + 1));
        // The like count is back at its start because the dislike replaced the user's like.
        assertEquals(String.valueOf(likes), sheet.text(0, R.id.textView10));
        assertTrue(comment.dislikers.contains(me()));
        assertFalse(comment.likers.contains(me()));

        // A second dislike tap takes the dislike back, so the dislike count returns to where it
        // started.
        sheet.tap(0, R.id.comment_item_dislike);
        sheet.waitText(0, R.id.textView11, String.valueOf(dislikes));
        assertFalse(comment.dislikers.contains(me()));
    }

    @Test
    public void likeAReplyInItsThreadThenTakeItBack() {
        Session.loggedIn();
        FragmentActivity page = Pages.model(Launch.app());
        Ui.tap(page.findViewById(R.id.layoutComment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        Comments.Comment answered = ReadCommentsTest.roots("model-46").get(0);
        sheet.waitText(0, answered.content);
        // Opens the reply thread, where row 0 is the answered comment and row 1 is its first
        // reply.
        sheet.tap(0, R.id.more_reply_layout);
        Sheet thread = Sheet.shown(page, "CommentDetailDialog");
        Comments.Comment reply = ReadCommentsTest.replies(answered).get(0);
        thread.waitText(1, reply.content);
        int likes = reply.likers.size();

        thread.tap(1, R.id.comment_item_like);
        thread.waitText(1, R.id.textView10, String.valueOf(likes + 1));
        assertTrue(reply.likers.contains(me()));

        // A second like tap on the liked reply removes the like again.
        thread.tap(1, R.id.comment_item_like);
        thread.waitText(1, R.id.textView10, String.valueOf(likes));
        assertFalse(reply.likers.contains(me()));
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        // The article page is opened from Pages.guestHome, so no user is logged in.
        FragmentActivity page = Pages.article(Pages.guestHome());
        Ui.tap(page.findViewById(R.id.layout_comment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        Comments.Comment comment = ReadCommentsTest.roots("article-46").get(0);
        sheet.waitText(0, comment.content);
        int likes = comment.likers.size();

        sheet.tap(0, R.id.comment_item_like);
        // The login sheet's fragment appearing shows the tap was turned away. The row's count is
        // then read at once with no wait, because no answer from the server is expected.
        Ui.waitFor("the login sheet", () -> page.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog") != null);
        assertEquals(String.valueOf(likes), sheet.text(0, R.id.textView10));
        assertEquals(likes, comment.likers.size());
    }
}
