/*
 * Reads comment sheets as a guest and compares them with the test backend's comments. roots and
 * replies rebuild from backend data what the sheet should show, and CommenterTest uses roots as
 * well. The tests cover hot and newest order with 20 rows per page and paging. They also cover
 * first replies under article comments, a pull-down reload after another user posts, and pages
 * opened through CommonUtil with showCommit that open their sheet by themselves.
 */
package com.pelrovik.pbx.comment;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Comments;

/**
 * Read the comments of a work, an article and an illustration, the most answered and liked first (hot)
 * or the newest first, 20 at a time; a page opened to show its comments opens them by itself.
 */
public class ReadCommentsTest extends AppTest {

    /** The top-level comments on the item, oldest first. */
    static List<Comments.Comment> roots(String uuid) {
        // Keeps the backend's order and drops every comment that has a root.
        List<Comments.Comment> roots = new ArrayList<>();
        for (Comments.Comment comment : BACKEND.comments(uuid)) {
            if (comment.root == null) roots.add(comment);
        }
        return roots;
    }

    /** The replies under the top-level comment, oldest first. */
    static List<Comments.Comment> replies(Comments.Comment root) {
        List<Comments.Comment> replies = new ArrayList<>();
        // Replies are fetched under the root's uuid and matched by identity, so only replies to
        // this exact root object count.
        for (Comments.Comment comment : BACKEND.comments(root.uuid)) {
            if (comment.root == root) replies.add(comment);
        }
        return replies;
    }

    @Test
    public void guestReadsAWorksCommentsHotOrNewPageByPage() {
        FragmentActivity page = Pages.model(Pages.guestHome());
        Ui.tap(page.findViewById(R.id.layoutComment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");

        List<Comments.Comment> roots = roots("model-46");
        Comments.Comment answered = roots.get(0);//the seed answers the oldest comment
        // The title shows the work's commented_count; a count of 25, for example, reads 共25条评论.
        assertEquals("共" + BACKEND.work("model-46").commented_count + "条评论", sheet.text(sheet.window(), R.id.txtTitle));
        sheet.waitText(0, answered.content);
        assertEquals("共" + replies(answered).size() + "条回复 >", sheet.text(0, R.id.textView15));
        // Twenty rows is one page, so the remaining roots wait for the next page.
        assertEquals(20, sheet.count());

        Ui.tap(sheet.window().findViewById(R.id.layout_new));
        // Newest first puts the last root in row 0.
        sheet.waitText(0, roots.get(roots.size() - 1).content);

        // After the next page every root is listed, and the oldest comment, which was first in hot
        // order, is the last row.
        sheet.pullUp();
        Sheet.settle("the next page", () -> sheet.count() == roots.size());
        sheet.waitText(roots.size() - 1, answered.content);
    }

    @Test
    public void articleCommentsShowTheirFirstReplies() {
        FragmentActivity page = Pages.article(Pages.guestHome());
        Ui.tap(page.findViewById(R.id.layout_comment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");

        Comments.Comment answered = roots("article-46").get(0);
        Comments.Comment firstReply = replies(answered).get(0);
        // Here every article-46 root fits on the first page.
        assertEquals(roots("article-46").size(), sheet.count());
        sheet.waitText(0, answered.content);
        sheet.waitText(0, R.id.textView12, firstReply.author.nick_name + " : " + firstReply.content);
    }

    /** Pulling the sheet down loads its first page again: a comment posted since it opened shows. */
    @Test
    public void pullingTheSheetDownShowsACommentPostedSinceItOpened() {
        FragmentActivity page = Pages.article(Pages.guestHome());
        Ui.tap(page.findViewById(R.id.layout_comment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        int shown = roots("article-46").size();
        // The sheet must first show every root, so that the one extra row below can come only from
        // the reload.
        Sheet.settle("the comments", () -> sheet.count() == shown);

        JsonObject comment = new JsonObject();
        comment.addProperty("article_uuid", "article-46");
        comment.addProperty("target_user_uid", BACKEND.article("article-46").author.user_uuid);
        // Empty under_comment_id and parent_id make this a top-level comment, which is why the row
        // count grows by one.
        comment.addProperty("under_comment_id", "");
        comment.addProperty("parent_id", "");
        comment.addProperty("content", "刚写下的评论");
        // The comment is posted as the other user straight to the backend, outside the sheet, so
        // only a reload can show it.
        Session.postAs(Session.OTHER_MOBILE, "article/postArticleComment", comment);

        sheet.pullDown();
        Sheet.settle("the new comment", () -> sheet.count() == shown + 1);
    }

    /**
     * The reply notifications open a page with the comments shown (CommonUtil.show*PageFromFragment with
     * showCommit): the work, the article and the illustration page each open their comment sheet by themselves.
     */
    @Test
    public void pagesOpenedToShowTheirCommentsOpenThem() {
        FragmentActivity home = (FragmentActivity) Pages.guestHome();
        // The first fragment of the home activity is passed as the fragment each page is opened
        // from.
        Fragment shown = home.getSupportFragmentManager().getFragments().get(0);

        WorkItem work = new WorkItem();
        work.setWorkTypeId(1);
        work.setWorkUuid("model-46");
        work.setUserUid(BACKEND.work("model-46").author.user_uuid);
        CommonUtil.showWorkPageFromFragment(home, work, shown, true);
        assertOpensComments("model-46");

        ArticleItem article = new ArticleItem();
        article.setArticleUuid("article-46");
        article.setUserUid(BACKEND.article("article-46").author.user_uuid);
        CommonUtil.showArticlePageFromFragment(home, article, shown, true);
        assertOpensComments("article-46");

        IllustrationItem illustration = new IllustrationItem();
        illustration.setIllustrationUuid("draw-46");
        illustration.setUserUid(BACKEND.illustration("draw-46").author.user_uuid);
        CommonUtil.showDrawPageFromFragment(home, illustration, shown, true);
        assertOpensComments("draw-46");
    }

    private static void assertOpensComments(String uuid) {
        // Each CommonUtil call starts a page, and its intent is taken and opened here.
        FragmentActivity page = Launch.open(Launch.nextStarted());
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");
        sheet.waitText(0, roots(uuid).get(0).content);
        // This title count is the size of the backend's whole comment list for the item, replies
        // included.
        assertEquals("共" + BACKEND.comments(uuid).size() + "条评论", sheet.text(sheet.window(), R.id.txtTitle));
    }
}
