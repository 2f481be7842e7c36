/*
 * Posts comments through the comment sheet and checks both the list and the test backend. A
 * logged-in user posts on motion-46 after blank text is refused. The same user also comments on an
 * illustration and then replies to that comment. A guest's send opens the login sheet instead.
 * Counts are taken before each send, so new rows and stored comments are found by index.
 */
package com.pelrovik.pbx.comment;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;

import org.junit.Test;

import java.util.List;

import backend.Comments;

/**
 * Post a comment on a work, and a comment and a reply to it on an illustration; an empty comment is not
 * sent, and a guest is asked to log in first.
 */
public class PostCommentTest extends AppTest {

    /**
     * The motion page opens its sheet from layoutComment, while the illustration page uses
     * layout_comment.
     */
    private static Sheet motionComments(FragmentActivity page) {
        Ui.tap(page.findViewById(R.id.layoutComment));
        return Sheet.shown(page, "CommentBottomSheetDialog");
    }

    @Test
    public void postACommentAndReadItBack() {
        Session.loggedIn();
        FragmentActivity page = Pages.motion(Launch.app());
        Sheet sheet = motionComments(page);
        int before = BACKEND.comments("motion-46").size();
        int rows = sheet.count();

        sheet.type("   ");
        sheet.send();
        Sheet.answered();
        // The unchanged row count and backend count show that the three spaces were neither listed
        // nor sent.
        assertEquals(rows, sheet.count());
        assertEquals(before, BACKEND.comments("motion-46").size());

        sheet.type("动作很干净，已收藏");
        sheet.send();
        Ui.waitFor("the comment in the list", () -> sheet.count() == rows + 1);
        int last = sheet.count() - 1;
        sheet.waitText(last, "动作很干净，已收藏");
        assertEquals("小鹿", sheet.text(last, R.id.txtNickName));
        // A successful send clears the editor.
        assertEquals("", sheet.editor().getText().toString());

        List<Comments.Comment> comments = BACKEND.comments("motion-46");
        Comments.Comment posted = comments.get(comments.size() - 1);
        assertEquals(before + 1, comments.size());
        assertEquals("动作很干净，已收藏", posted.content);
        assertEquals(BACKEND.user(Session.MOBILE), posted.author);
        // A null root marks the posted comment as top-level; its author must be the backend's
        // record of the logged-in user.
        assertNull(posted.root);

        sheet.fragment.dismiss();
        Sheet again = motionComments(page);
        // layout_new sorts newest first, so the comment just posted is row 0.
        Ui.tap(again.window().findViewById(R.id.layout_new));
        again.waitText(0, "动作很干净，已收藏");
    }

    @Test
    public void postOnAnIllustrationAndAnswerIt() {
        Session.loggedIn();
        FragmentActivity page = Pages.illustration(Launch.app());
        // The uuid is read from the page's own intent, because the illustration opened depends on
        // which ones the home page shows.
        IllustrationItem item = page.getIntent().getExtras().getParcelable("illustration_parcel");
        Ui.tap(page.findViewById(R.id.layout_comment));
        Sheet sheet = Sheet.opened(page, "CommentBottomSheetDialog");
        Sheet.answered();
        int rows = sheet.count();

        sheet.type("画得真好");
        sheet.send();
        Ui.waitFor("the comment in the list", () -> sheet.count() == rows + 1);
        sheet.waitText(rows, "画得真好");
        // Tapping reply on the new row makes the next send a reply to that comment.
        sheet.tap(rows, R.id.comment_item_reply);
        sheet.type("谢谢");
        sheet.send();
        // The reply shows under its comment in textView12 as the nickname, " : " and the content.
        sheet.waitText(rows, R.id.textView12, "小鹿 : 谢谢");

        List<Comments.Comment> comments = BACKEND.comments(item.getIllustrationUuid());
        // The comment and its reply are the last two stored, in the order they were posted.
        Comments.Comment comment = comments.get(comments.size() - 2);
        Comments.Comment reply = comments.get(comments.size() - 1);
        assertEquals("画得真好", comment.content);
        assertEquals(comment, reply.root);
        assertEquals("谢谢", reply.content);
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        FragmentActivity page = Pages.motion(Pages.guestHome());
        Sheet sheet = motionComments(page);
        int before = BACKEND.comments("motion-46").size();

        sheet.type("路过");
        sheet.send();
        Ui.waitFor("the login sheet", () -> page.getSupportFragmentManager().findFragmentByTag("LoginBottomSheetDialog") != null);
        // The typed text stays in the editor and nothing is stored, so the guest can send it after
        // logging in.
        assertEquals("路过", sheet.editor().getText().toString());
        assertEquals(before, BACKEND.comments("motion-46").size());
    }
}
