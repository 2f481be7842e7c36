/*
 * Checks that reports filed before the app starts raise the system notice count, and that each
 * kind of notice opens the right page. Both peers log in and the user reads every list. The user
 * then files three reports: on the other user, on the first comment of article-46, and on draw-46.
 * From the Messages tab the test opens the notices page and finds each notice by a piece of its
 * text. It then checks the intent the notice's button starts: the activity class and the uuid or
 * url that intent carries.
 */
package com.pelrovik.pbx.message;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;

import backend.Comments;

/** System notifications, each kind opening its target; a reported comment's notice quotes it. */
public class SystemNotificationTest extends AppTest {

    /** Taps the button of the notification that says the text; returns what it starts. */
    private static Intent open(RecyclerView list, String text) {
        // scrollTo walks the list row by row, so a notice far down is found too; rows match by
        // substring.
        View row = Screen.scrollTo(list, text);
        Ui.tap(row.findViewById(R.id.txtGotoWorkDetail));
        // The intent is only inspected here, not opened, and the notices list stays the page under
        // test.
        return Launch.nextStarted();
    }

    @Test
    public void aNewReportResultCountsAndEachNoticeOpensItsTarget() {
        Peer other = Peer.logIn(Session.OTHER_MOBILE, Session.OTHER_PASSWORD);
        Peer me = Peer.logIn(Session.MOBILE, Session.PASSWORD);
        MessagesTabTest.readEverything(me);
        // Kept as a JsonArray so Peer.body adds it as a JSON array rather than a string.
        JsonArray reasons = new JsonArray();
        reasons.add("垃圾广告");
        me.post("system/report", "report_target_type_id", 3, "target_user_uid", other.uuid, "report_type_names", reasons,
                "content", "", "message_id", 0, "work_comment_id", -1, "work_type_id", 0, "work_uuid", "");
        // The comment report needs the comment's id and its author, taken from the first comment
        // on article-46.
        Comments.Comment comment = BACKEND.comments("article-46").get(0);
        me.post("system/report", "report_target_type_id", 5, "target_user_uid", comment.author.user_uuid, "report_type_names", reasons,
                "content", "", "message_id", 0, "work_comment_id", comment.id, "work_type_id", 3, "work_uuid", "article-46");
        me.post("system/report", "report_target_type_id", 7, "target_user_uid", BACKEND.illustration("draw-46").author.user_uuid,
                "report_type_names", reasons, "content", "", "message_id", 0, "work_comment_id", -1, "work_type_id", 4, "work_uuid", "draw-46");
        Session.loggedIn();

        Activity home = MessagesTabTest.messagesTab();
        Ui.waitFor("the count", () -> home.findViewById(R.id.system_no_layout).getVisibility() == View.VISIBLE);
        // After readEverything only the three reports are new, so the count is 3.
        assertEquals("3", Ui.text(home.findViewById(R.id.system_no)));
        Ui.tap(home.findViewById(R.id.layoutSystemNotification));
        Activity notices = Launch.open(Launch.nextStarted());
        RecyclerView list = notices.findViewById(R.id.recyclerView);

        // The notice names the reported user's nickname and uuid, and its button opens that user's
        // personal page.
        Intent user = open(list, "您对用户 " + other.nickName + " (" + other.uuid + ")的投诉已被受理");
        assertEquals(ProfileActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(other.uuid, user.getStringExtra("uid"));
        // The comment and illustration notices are only found, not opened; the comment notice must
        // quote the reported comment's content.
        Screen.scrollTo(list, "您在文章（" + BACKEND.article("article-46").name + ")下举报的评论『 " + comment.content + "』已被受理");
        Screen.scrollTo(list, "您对插画 (draw-46)的投诉已被受理");//the illustration's id, not its author's

        Intent work = open(list, "您的作品《森林精灵 46》（model-46）已通过审核");
        assertEquals(PreviewActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("model-46", ((WorkItem) work.getParcelableExtra("model_parcel")).getWorkUuid());

        // A fragment holding the article id is enough to pick the row, since matching is by
        // substring.
        Intent article = open(list, "（article-46）已通过审核");
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("article-46", ((ArticleItem) article.getParcelableExtra("article_parcel")).getArticleUuid());

        Intent illustration = open(list, "（draw-46）已通过审核");
        assertEquals(IllustrationActivity.class.getName(), illustration.getComponent().getClassName());
        assertEquals("draw-46", ((IllustrationItem) illustration.getParcelableExtra("illustration_parcel")).getIllustrationUuid());

        // The recommendation notice opens the preview of model-03.
        Intent news = open(list, "本周推荐模型");
        assertEquals(PreviewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("model-03", ((WorkItem) news.getParcelableExtra("model_parcel")).getWorkUuid());

        // The rules notice opens a web page with the url the notice carries.
        Intent web = open(list, "社区公约已更新");
        assertEquals(SimpleWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.pbx.example/notice/rules-2024", web.getStringExtra("url"));
    }
}
