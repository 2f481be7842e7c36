/*
 * Posts a comment on motion-46 built only from emoji picked in the comment sheet's panel, one from
 * each of its two sets. Tapping an emoji adds a bracketed code to the editor. The posted row must
 * render both codes as ImageSpans, and the backend must store the codes as plain text.
 */
package com.pelrovik.pbx.comment;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;

import org.junit.Test;

import java.util.List;

import backend.Comments;

/** Put emoji of both sets into a comment; the posted comment shows them as pictures. */
public class EmojiTest extends AppTest {

    @Test
    public void insertEmojiOfBothSetsAndPost() {
        Session.loggedIn();
        FragmentActivity page = Pages.motion(Launch.app());
        Ui.tap(page.findViewById(R.id.layoutComment));
        Sheet sheet = Sheet.shown(page, "CommentBottomSheetDialog");

        Ui.tap(sheet.input().findViewById(R.id.imgFace));
        RecyclerView emoji = sheet.input().findViewById(R.id.emoji_recycler);
        Sheet.settle("the emoji panel", () -> sheet.input().findViewById(R.id.emoji_layout).getVisibility() == View.VISIBLE
                && emoji.getChildCount() == 6);
        Ui.tap(emoji.getChildAt(0).findViewById(R.id.image_emoji));
        assertEquals("[smile]", sheet.editor().getText().toString());

        Ui.tap(sheet.input().findViewById(R.id.playbox_layout));
        // The second set is shown in the same RecyclerView, and four children mean it has replaced
        // the first.
        Sheet.settle("the other set", () -> emoji.getChildCount() == 4);
        Ui.tap(emoji.getChildAt(2).findViewById(R.id.image_emoji));
        assertEquals("[smile][pbx_love]", sheet.editor().getText().toString());

        // The row count is taken before sending, so the new comment is the row at index rows.
        int rows = sheet.count();
        sheet.send();
        Ui.waitFor("the comment in the list", () -> sheet.count() == rows + 1);
        Sheet.settle("the two emoji pictures in the new row", () -> {
            CharSequence shown = ((TextView) sheet.row(rows).findViewById(R.id.textView8)).getText();
            // Two ImageSpans, one for each code, mean both codes were turned into pictures instead
            // of being left as text.
            return shown instanceof Spanned && ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class).length == 2;
        });
        List<Comments.Comment> comments = BACKEND.comments("motion-46");
        // The last stored comment holds the codes as text, not pictures.
        assertEquals("[smile][pbx_love]", comments.get(comments.size() - 1).content);
    }
}
