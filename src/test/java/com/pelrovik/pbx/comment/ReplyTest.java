/*
 * Drives the model page's comment sheets through Sheet and checks each step against the test
 * backend that ReadCommentsTest reads. The first test replies to the first root comment, then
 * replies to that comment's first reply inside the detail thread, then reopens the thread. The
 * second test turns the page with both sheets open. It checks that neither sheet survives in the
 * new activity, yet the list sheet still opens there. Row positions are counted in each sheet's
 * list; the detail thread puts the answered comment at row 0 and its replies after it.
 */
package com.pelrovik.pbx.comment;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import android.widget.TextView;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;

import org.junit.Test;

import java.util.List;

import backend.Comments;

/**
 * Reply to a comment in the comment list, open its reply thread, and reply to a reply there; the thread
 * read again shows both replies.
 */
public class ReplyTest extends AppTest {

    @Test
    public void replyToACommentThenToAReplyInItsThread() {
        Session.loggedIn();
        FragmentActivity page = Pages.model(Launch.app());
        Ui.tap(page.findViewById(R.id.layoutComment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        // This is the first root comment of model-46 as the backend holds it. Its content is
        // awaited in row 0, so row 0 is known to show this comment before any tap.
        Comments.Comment answered = ReadCommentsTest.roots("model-46").get(0);
        sheet.waitText(0, answered.content);
        // The reply count is taken before replying, so later row positions and the reply count
        // label follow from it; with 2 replies, the label must read 3 after sending.
        int replies = ReadCommentsTest.replies(answered).size();

        sheet.tap(0, R.id.comment_item_reply);
        assertEquals("回复 " + answered.author.nick_name, sheet.editor().getHint().toString());
        sheet.type("可以商用，注明出处即可");
        sheet.send();
        // Waiting on the row's reply count label, not on the backend, makes sure the app has taken
        // the answer before the thread is read again.
        sheet.waitText(0, R.id.textView15, "共" + (replies + 1) + "条回复 >");
        List<Comments.Comment> thread = ReadCommentsTest.replies(answered);
        // The new reply is expected last in the thread the backend returns.
        Comments.Comment mine = thread.get(thread.size() - 1);
        assertEquals("可以商用，注明出处即可", mine.content);
        assertEquals(answered, mine.parent);
        assertEquals(BACKEND.user(Session.MOBILE), mine.author);

        sheet.tap(0, R.id.more_reply_layout);
        Sheet detail = Sheet.shown(page, "CommentDetailDialog");
        // The detail list holds the answered comment plus every reply: with 2 replies before, 1 +
        // 2 + 1 = 4 rows.
        assertEquals(1 + replies + 1, detail.count());
        detail.waitText(0, answered.content);
        // Row replies + 1 is the reply just sent, since row 0 is the answered comment and replies
        // start at row 1.
        detail.waitText(replies + 1, "可以商用，注明出处即可");

        Comments.Comment first = thread.get(0);
        // Row 1 is the first reply, so this reply answers it rather than the root comment, and the
        // hint names that reply's author.
        detail.tap(1, R.id.comment_item_reply);
        assertEquals("回复 " + first.author.nick_name, detail.editor().getHint().toString());
        detail.type("同感");
        detail.send();
        // A reply to a reply shows the answered author's name before its text, at row replies + 2,
        // right after the reply sent above.
        detail.waitText(replies + 2, "回复 " + first.author.nick_name + " : 同感");
        thread = ReadCommentsTest.replies(answered);
        // The new reply sits in the root comment's thread but has the first reply as its parent.
        assertEquals(first, thread.get(thread.size() - 1).parent);

        // The thread is closed and reopened from the list sheet, so its rows come from a new load
        // and not from what the open sheet added itself.
        detail.fragment.dismiss();
        sheet.tap(0, R.id.more_reply_layout);
        Sheet again = Sheet.shown(page, "CommentDetailDialog");
        again.waitText(replies + 2, "回复 " + first.author.nick_name + " : 同感");
    }

    @Test
    public void aTurnedPageClosesTheCommentSheetsWhichOpenAgain() {
        Session.loggedIn();
        FragmentActivity page = Pages.model(Launch.app());
        Ui.tap(page.findViewById(R.id.layoutComment));
        Sheet.shown(page, "CommentBottomSheetDialog").tap(0, R.id.more_reply_layout);
        Sheet.shown(page, "CommentDetailDialog");

        // Launch.rotate returns the activity built again after the turn, and the sheets are looked
        // up by tag in that activity's fragment manager.
        FragmentActivity turned = Launch.rotate(page);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("CommentDetailDialog"));
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("CommentBottomSheetDialog"));
        // The new page's comment count text is awaited before the tap, the same wait
        // Sheet.openPage makes, so the comment layout is tapped only after the details have
        // loaded.
        Ui.waitFor("the page's details", () -> ((TextView) turned.findViewById(R.id.txtComment)).length() > 0);
        Ui.tap(turned.findViewById(R.id.layoutComment));
        Sheet.shown(turned, "CommentBottomSheetDialog");
    }
}
