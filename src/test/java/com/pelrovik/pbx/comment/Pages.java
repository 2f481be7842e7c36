package com.pelrovik.pbx.comment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;

import org.robolectric.RuntimeEnvironment;

/** The home page of a guest or a logged-in user, and the detail pages a user opens from it. */
final class Pages {

    private Pages() {
    }

    /** The app as a guest who has been in it before: the launcher opens the home page, logged out. */
    static Activity guestHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE)
                .edit().putString("value", "true").commit();
        return Launch.app();
    }

    /** The newest model (model-46): the first card of the home model section. */
    static FragmentActivity model(Activity home) {
        return open(home, R.id.recyclerModelView, R.id.txtComment);
    }

    /** The newest motion (motion-46). */
    static FragmentActivity motion(Activity home) {
        return open(home, R.id.recyclerMotionView, R.id.txtComment);
    }

    /** The first illustration of the home illustration section (each visit of the home page shows the next ones). */
    static FragmentActivity illustration(Activity home) {
        return open(home, R.id.recyclerIllustrationView, R.id.textV_comment);
    }

    /** The newest recommended article (article-46). */
    static FragmentActivity article(Activity home) {
        return open(home, R.id.recyclerArticleView, R.id.textV_comment);
    }

    private static FragmentActivity open(Activity home, int sectionId, int commentCountId) {
        RecyclerView section = home.findViewById(sectionId);
        View[] card = new View[1];
        Ui.waitFor("a card of the home section", () -> {
            for (int i = 0; section.getAdapter() != null && i < section.getChildCount(); i++) {
                card[0] = section.getChildAt(i).findViewById(R.id.cardLeft);
                if (card[0] != null) return true;
            }
            return false;
        });
        Ui.tap(card[0]);
        return Sheet.openPage(Launch.nextStarted(), commentCountId);
    }
}
