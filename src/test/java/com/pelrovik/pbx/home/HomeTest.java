/*
 * Drives the Home tab: the model, motion, article and illustration sections, pull-to-refresh, each
 * section's refresh link, the six banners, and the hearts for a logged-in user and for a guest.
 * Expected titles come from BACKEND through the helpers at the end of the file. The illustration
 * block is a window moving backwards through all 46 drawings, so its expectations are computed by
 * drawingsAfter from whatever title is shown first. Unlike Browse.waitForTitles, waitForAll
 * requires an exact match of every title.
 */
package com.pelrovik.pbx.home;

import static com.pelrovik.pbx.home.Browse.article;
import static com.pelrovik.pbx.home.Browse.drawing;
import static com.pelrovik.pbx.home.Browse.model;
import static com.pelrovik.pbx.home.Browse.motion;
import static com.pelrovik.pbx.home.Browse.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.IntFunction;

import backend.Content;

/**
 * The Home tab: the recommendations and pull-to-refresh, "换一批" of each section, the banners and
 * the hearts on the cards.
 */
public class HomeTest extends AppTest {

    /** Waits until the home section shows all of these titles, in order, each read as a user scrolls to it. */
    private static void waitForAll(Activity home, int listId, List<String> expected) {
        // Each poll advances a frame and compares the whole list, so a partly loaded section keeps
        // the wait going.
        Ui.waitFor("the titles " + expected, () -> {
            Ui.frames(home, 1);
            return expected.equals(titles(home, listId));
        });
    }

    @Test
    public void homeShowsTheRecommendationsAndAPullFetchesThemAgain() {
        Activity home = Browse.home();
        // names counts down inclusively, so 46 to 41 gives the six newest models.
        assertEquals(names(i -> model(i).work_name, 46, 41), titles(home, R.id.recyclerModelView));
        assertEquals(names(i -> motion(i).work_name, 46, 41), titles(home, R.id.recyclerMotionView));
        assertEquals(recommendedArticles().subList(0, 4), titles(home, R.id.recyclerArticleView));
        List<String> drawings = titles(home, R.id.recyclerIllustrationView);
        // The same read must match the window starting at the first title shown: with first title
        // number 2 this gives drawings 2, 1, 46, 45.
        assertEquals(drawingsAfter(drawings.get(0), 0), titles(home, R.id.recyclerIllustrationView));
        // getRealCount leaves out the copies an endless banner adds at its ends.
        assertEquals(6, ((Banner<?, ?>) home.findViewById(R.id.banneresArea)).getRealCount());

        // each read of the illustration block is the next 6 of the newest-first round; the pull starts at the top
        while (home.findViewById(R.id.scrollView).canScrollVertically(-1)) {
            // These drags only scroll the page upwards until it reaches the top.
            Ui.drag(home, home.findViewById(R.id.pullLayout), 600);
        }
        // This drag, made at the top, is the pull that refreshes.
        Ui.drag(home, home.findViewById(R.id.pullLayout), 600);
        // With first title number 2 and skip 6: floorMod(2 − 1 − 6, 46) + 1 = 42, so the block
        // shows 42, 41, 40, 39.
        waitForAll(home, R.id.recyclerIllustrationView, drawingsAfter(drawings.get(0), 6));
        // The pull must not change the model section.
        assertEquals(names(i -> model(i).work_name, 46, 41), titles(home, R.id.recyclerModelView));
    }

    @Test
    public void eachSectionFetchesAnotherBatch() {
        Activity home = Browse.home();
        List<String> drawings = titles(home, R.id.recyclerIllustrationView);

        // models and motions: the rank list, most visited first, 20 a batch
        Ui.tap(home.findViewById(R.id.layoutRefreshModel));
        // The first refresh gives the first 20 of the most-visited ranking, and the second tap
        // gives the next 20.
        waitForAll(home, R.id.recyclerModelView, mostVisited(1).subList(0, 20));
        Ui.tap(home.findViewById(R.id.layoutRefreshModel));
        waitForAll(home, R.id.recyclerModelView, mostVisited(1).subList(20, 40));
        Ui.tap(home.findViewById(R.id.layoutRefreshMotion));
        // Motions have their own ranking, mostVisited(2), starting again at its first batch.
        waitForAll(home, R.id.recyclerMotionView, mostVisited(2).subList(0, 20));

        Ui.tap(home.findViewById(R.id.layoutRefreshIllustration));
        // The illustration refresh moves the window 6 places, the same as the pull.
        waitForAll(home, R.id.recyclerIllustrationView, drawingsAfter(drawings.get(0), 6));

        // articles: the next 4 recommended
        Ui.tap(home.findViewById(R.id.layoutRefreshArticle));
        // The first 4 recommended articles were shown at start, so a refresh shows the next 4.
        waitForAll(home, R.id.recyclerArticleView, recommendedArticles().subList(4, 8));
    }

    @Test
    public void eachBannerOpensWhatItShows() {
        Activity home = Browse.home();

        // Banner indices 0 to 5 open a model, a motion, an article, an illustration, an author's
        // profile and a web page, in that order.
        WorkItem model = tapBanner(home, 0, PreviewActivity.class).getParcelableExtra("model_parcel");
        assertEquals("model-03", model.getWorkUuid());
        assertEquals(1, model.getWorkTypeId());
        WorkItem motion = tapBanner(home, 1, PreviewActivity.class).getParcelableExtra("model_parcel");
        assertEquals("motion-05", motion.getWorkUuid());
        assertEquals(2, motion.getWorkTypeId());
        ArticleItem article = tapBanner(home, 2, ArticleActivity.class).getParcelableExtra("article_parcel");
        assertEquals("article-01", article.getArticleUuid());
        IllustrationItem drawing = tapBanner(home, 3, IllustrationActivity.class).getParcelableExtra("illustration_parcel");
        assertEquals("draw-02", drawing.getIllustrationUuid());
        Intent author = tapBanner(home, 4, ProfileActivity.class);
        assertEquals(R.id.navigation_personal_page, author.getIntExtra("navId", 0));
        // The profile is that of the BACKEND user with this mobile number, found by its uuid.
        assertEquals(Browse.uuidOf("13900000004"), author.getStringExtra("uid"));
        Intent page = tapBanner(home, 5, SimpleWebviewActivity.class);
        assertEquals("https://www.pbx.example/event/summer-2024", page.getStringExtra("url"));

        // the page a banner opens shows the item named in the banner's link
        Activity articlePage = Launch.open(tapBanner(home, 2, ArticleActivity.class));
        Ui.waitFor("the article", () -> Ui.texts(articlePage).contains(article(1).name));
    }

    @Test
    public void heartsOnHomeCardsLikeAndUnlike() {
        // The first cards of the model and motion sections are item 46; those of the article and
        // illustration sections are found from their titles.
        Activity home = Browse.home();
        String me = Browse.uuid();
        int[] sections = {R.id.recyclerModelView, R.id.recyclerMotionView, R.id.recyclerArticleView, R.id.recyclerIllustrationView};
        List<Set<String>> likers = asList(model(46).likers, motion(46).likers,
                article(Browse.number(titles(home, R.id.recyclerArticleView).get(0))).likers,
                drawing(Browse.number(titles(home, R.id.recyclerIllustrationView).get(0))).likers);
        boolean[] liked = new boolean[4];
        for (int k = 0; k < 4; k++) {
            // Each section's first card is toggled once, and the result is compared with that
            // item's likers.
            liked[k] = Browse.toggleHeart(home, sections[k]);
            assertEquals(liked[k], likers.get(k).contains(me));
        }
        // This second toggle stays in the same home activity because a new start shows other
        // illustrations.
        assertEquals(!liked[3], Browse.toggleHeart(home, sections[3]));//the illustration block changes on every read
        assertEquals(!liked[3], likers.get(3).contains(me));

        // a later start of the app reads the hearts back from the stand-in
        Activity again = Browse.home();
        // Only the first three sections are checked again, because the illustration block's first
        // card differs on the new start.
        for (int k = 0; k < 3; k++) {
            // The heart's tag holds "liked" or "unlike", as set from the likes read at start.
            assertEquals(liked[k] ? "liked" : "unlike", Browse.row(again, sections[k], 0).findViewById(R.id.imgLikeLeft).getTag());
            assertEquals(!liked[k], Browse.toggleHeart(again, sections[k]));
            assertEquals(!liked[k], likers.get(k).contains(me));
        }
    }

    @Test
    public void aGuestTappingAHeartGetsTheLoginSheet() {
        FragmentActivity home = (FragmentActivity) Browse.guestHome();
        // Model 46 is the first card of the model section.
        int likes = model(46).liked_count;
        Ui.tap(Browse.row(home, R.id.recyclerModelView, 0).findViewById(R.id.layoutLeftLike));
        Ui.waitFor("the login sheet", () -> Browse.loginSheetShown(home));
        assertEquals(likes, model(46).liked_count);
    }

    /** Swipes the banner to page index, taps it and returns the started screen's intent, checking its class. */
    private static Intent tapBanner(Activity home, int index, Class<?> screen) {
        Banner<?, ?> banner = home.findViewById(R.id.banneresArea);
        banner.setCurrentItem(index + 1, false);//page 0 of the endless banner is a copy of the last one
        Ui.frames(home, 2);
        // A ViewPager2's first child is its RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The holder is looked up at the banner's current item, which is index + 1 after the shift
        // above.
        Ui.tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        Intent intent = Launch.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The names of items from..to (newest first). */
    private static List<String> names(IntFunction<String> name, int from, int to) {
        List<String> out = new ArrayList<>();
        // from is greater than to, so the loop counts down and includes both ends.
        for (int i = from; i >= to; i--) {
            out.add(name.apply(i));
        }
        return out;
    }

    /** Works of the type, most visited first (the newer first when equal). */
    private static List<String> mostVisited(int workType) {
        List<Content.Work> works = new ArrayList<>();
        for (int i = 46; i >= 1; i--) {
            works.add(workType == 1 ? model(i) : motion(i));
        }
        // The sort is stable, so works with equal visits keep the newest-first order built above.
        works.sort(Comparator.comparingInt((Content.Work work) -> work.visited_count).reversed());
        List<String> out = new ArrayList<>();
        works.forEach(work -> out.add(work.work_name));
        return out;
    }

    private static List<String> recommendedArticles() {
        List<String> out = new ArrayList<>();
        for (int i = 46; i >= 1; i--) {
            if (article(i).is_recommend == 1) {
                out.add(article(i).name);
            }
        }
        return out;
    }

    /** The 4 illustrations the block shows after the one named first, skip places further round. */
    private static List<String> drawingsAfter(String first, int skip) {
        int number = Browse.number(first);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < 4; k++) {
            // Counting down from number − skip and wrapping past 1 to 46: for number 1 and skip 0
            // this gives 1, 46, 45, 44.
            out.add(drawing(Math.floorMod(number - 1 - skip - k, 46) + 1).name);
        }
        return out;
    }
}
