/*
 * Drives the model, motion, illustration and article list screens opened from Home, and checks
 * each screen's visible titles against lists built from BACKEND content. Each expected list takes
 * items 46 down to 1, keeps those matching the filters the test has picked, and may sort them by a
 * count, highest first. Browse.waitForTitles then only requires the visible cards to match the
 * start of that list. Heart taps are checked against the liker sets in BACKEND, and card taps
 * against the intent of the next started screen and its parcel extra.
 */
package com.pelrovik.pbx.home;

import static com.pelrovik.pbx.PbxTestRunner.BACKEND;
import static com.pelrovik.pbx.home.Browse.article;
import static com.pelrovik.pbx.home.Browse.drawing;
import static com.pelrovik.pbx.home.Browse.model;
import static com.pelrovik.pbx.home.Browse.motion;
import static com.pelrovik.pbx.home.Browse.titles;
import static com.pelrovik.pbx.home.Browse.waitForTitles;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.data.ArticleItem;
import com.pelrovik.pbx.ui.pages.data.IllustrationItem;
import com.pelrovik.pbx.ui.pages.data.WorkItem;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import backend.Content;

/**
 * The model, motion, illustration and article lists opened from Home, their filters (sort, format,
 * category, content type, hot tags, category tabs), paging by pulling at the end, hearts and cards.
 */
public class BrowseListsTest extends AppTest {

    @Test
    public void modelsFollowSortFormatCategoryAndHotTags() {
        Activity list = Browse.open(Browse.home(), R.id.btnModel);
        int cards = R.id.recyclerViewModelList;
        // With no filter and no sort key, the expected order is plain newest first (model 46, 45,
        // …).
        waitForTitles(list, cards, works(Browse::model, work -> true, null));

        // A hot tag matches a work when it is among the work's tags or appears in its name, as in
        // the filter on the next line.
        String tag = tapFirstTag(list, R.id.keywordBarLinearLayout);
        waitForTitles(list, cards, works(Browse::model, work -> work.tags.contains(tag) || work.work_name.contains(tag), null));
        tapFirstTag(list, R.id.keywordBarLinearLayout);//a second tap lets the tag go
        waitForTitles(list, cards, works(Browse::model, work -> true, null));

        // The sort pick stays in force while the format and category picks below are added, so
        // each expected list keeps the visited_count key and adds one more condition.
        Ui.pick(list.findViewById(R.id.spinnerViewSort), "最多浏览");
        // List.sort is stable, so works with equal visited_count keep their newest-first order
        // from works.
        waitForTitles(list, cards, works(Browse::model, work -> true, work -> work.visited_count));
        Ui.pick(list.findViewById(R.id.spinnerViewFormats), "FBX");
        waitForTitles(list, cards, works(Browse::model, work -> work.work_format_id == 2, work -> work.visited_count));
        Ui.pick(list.findViewById(R.id.spinnerViewCategory), "动物");
        waitForTitles(list, cards, works(Browse::model, work -> work.work_format_id == 2 && work.work_category_id == 2,
                work -> work.visited_count));
    }

    @Test
    public void modelsPageOnAPullAtTheEndAndCardsLikeAndOpen() {
        // This opens the same model list as btnModel in the test above, but through the "more"
        // link.
        Activity list = Browse.open(Browse.home(), R.id.layoutMoreModel);
        int cards = R.id.recyclerViewModelList;
        List<String> newest = works(Browse::model, work -> true, null);
        waitForTitles(list, cards, newest);

        // pullUpAtEnd drags until the row count changes, so afterwards the list has loaded the
        // second page.
        Browse.pullUpAtEnd(list, R.id.pullLayoutModelList, cards);
        Ui.waitFor("page 2", () -> rows(list, cards) == 20);
        // Each row holds two cards, so 20 rows are 40 cards, and the last row shows newest[38] and
        // newest[39].
        assertEquals(newest.subList(38, 40), lastTitles(list, cards));

        // firstTitle scrolls back to row 0, because lastTitles left the list at its end.
        // Browse.number then turns the title's last two characters into the model number.
        String uuid = model(Browse.number(firstTitle(list, cards))).work_uuid;
        // toggleHeart returns the heart's state after the tap, so the test works whichever state
        // the heart started in. The second toggle restores the starting state.
        boolean liked = Browse.toggleHeart(list, cards);
        assertEquals(liked, liked(uuid));
        // Scrolling to the last row and back rebinds the first row, so this checks the heart is
        // drawn from data and not only from the tapped view.
        assertEquals(liked, Browse.likedAfterScrollingAway(list, cards));
        assertEquals(!liked, Browse.toggleHeart(list, cards));
        assertEquals(!liked, liked(uuid));

        Ui.tap(Browse.row(list, cards, 0).findViewById(R.id.cardLeft));
        Intent preview = Launch.nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(uuid, ((WorkItem) preview.getParcelableExtra("model_parcel")).getWorkUuid());
    }

    @Test
    public void motionsFollowSortCategoryAndTagsAndTakeHearts() {
        Activity list = Browse.open(Browse.home(), R.id.layoutMoreMotion);
        int cards = R.id.recyclerViewMotionList;
        waitForTitles(list, cards, works(Browse::motion, work -> true, null));

        Ui.pick(list.findViewById(R.id.spinnerViewSortMotion), "最多收藏");
        Ui.pick(list.findViewById(R.id.spinnerViewCategoryMotion), "战斗");
        // Category 12 and collected_count are what the expected list applies for the two picks
        // made just above.
        waitForTitles(list, cards, works(Browse::motion, work -> work.work_category_id == 12, work -> work.collected_count));
        // The tag filter is added to the category filter that is still picked, not applied in its
        // place.
        String tag = tapFirstTag(list, R.id.keywordBarLinearLayoutMotion);
        waitForTitles(list, cards, works(Browse::motion, work -> work.work_category_id == 12
                && (work.tags.contains(tag) || work.work_name.contains(tag)), work -> work.collected_count));

        String uuid = motion(Browse.number(firstTitle(list, cards))).work_uuid;
        boolean liked = Browse.toggleHeart(list, cards);
        assertEquals(liked, liked(uuid));
        assertEquals(!liked, Browse.toggleHeart(list, cards));
        assertEquals(!liked, liked(uuid));
    }

    @Test
    public void illustrationsFollowSortCategoryContentTypeAndTags() {
        Activity list = Browse.open(Browse.home(), R.id.btnIllustration);
        int cards = R.id.recyclerViewIllustrationList;
        waitForTitles(list, cards, drawings(drawing -> true, null));

        Ui.pick(list.findViewById(R.id.spinnerViewSortIllustration), "最多浏览");
        Ui.pick(list.findViewById(R.id.spinnerViewCategoryIllustration), "同人");
        Ui.pick(list.findViewById(R.id.spinnerViewFormatsIllustration), "日漫");
        // Expected list for the three picks above: category id 3 and content type id 2, sorted by
        // visited_count.
        waitForTitles(list, cards, drawings(drawing -> drawing.illustration_category_id == 3
                && drawing.illustration_content_type_id == 2, drawing -> drawing.visited_count));
        // Both picks are set back to their first entries, so only the visited sort and the tag
        // filter remain for the next check.
        Ui.pick(list.findViewById(R.id.spinnerViewCategoryIllustration), "全部作品");
        Ui.pick(list.findViewById(R.id.spinnerViewFormatsIllustration), "全部内容");
        String tag = tapFirstTag(list, R.id.keywordBarLinearLayoutIllustration);
        waitForTitles(list, cards, drawings(drawing -> drawing.tags.contains(tag) || drawing.name.contains(tag),
                drawing -> drawing.visited_count));

        // Illustrations carry illustration_uuid, and liked() finds them through its fallback to
        // BACKEND.illustration.
        String uuid = drawing(Browse.number(firstTitle(list, cards))).illustration_uuid;
        boolean liked = Browse.toggleHeart(list, cards);
        assertEquals(liked, liked(uuid));
        assertEquals(!liked, Browse.toggleHeart(list, cards));
        assertEquals(!liked, liked(uuid));

        Ui.tap(Browse.row(list, cards, 0).findViewById(R.id.cardLeft));
        Intent page = Launch.nextStarted();
        assertEquals(IllustrationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(uuid, ((IllustrationItem) page.getParcelableExtra("illustration_parcel")).getIllustrationUuid());
    }

    @Test
    public void turnedModelAndIllustrationListsShowTheirCards() {
        Activity home = Browse.home();
        // Each pair is the Home button that opens a list and the RecyclerView id of that list's
        // cards. Both lists are opened from the same home activity.
        for (int[] list : new int[][] {{R.id.btnModel, R.id.recyclerViewModelList}, {R.id.btnIllustration, R.id.recyclerViewIllustrationList}}) {
            // Launch.rotate returns the activity recreated after the turn, so the wait reads that
            // activity's views.
            Activity turned = Launch.rotate(Browse.open(home, list[0]));
            Ui.waitFor("the cards", () -> ((RecyclerView) turned.findViewById(list[1])).getChildCount() > 0);
        }
    }

    @Test
    public void articlesByCategoryTab() {
        // Opened as a guest: the list's first tab shows only articles with is_recommend == 1.
        Activity list = Browse.open(Browse.guestHome(), R.id.btnArticle);
        int cards = R.id.recyclerViewArticleList;
        List<String> recommended = articles(article -> article.is_recommend == 1);
        waitForTitles(list, cards, recommended);
        Browse.pullUpAtEnd(list, R.id.pullLayoutArticleList, cards);
        // Article rows hold one article each, so after the second page the row count equals the
        // number of recommended articles.
        Ui.waitFor("page 2", () -> rows(list, cards) == recommended.size());

        List<View> tabs = Ui.views(list.findViewById(R.id.categoryBarArticle), QMUITabView.class);
        // Tab index k for k ≥ 1 is the article category with id k, so index 2 below is category 2.
        assertEquals(5, tabs.size());//推荐 and the stand-in's 4 categories
        Ui.tap(tabs.get(2));
        waitForTitles(list, cards, articles(article -> article.article_category_id == 2));
        Ui.tap(tabs.get(0));
        waitForTitles(list, cards, recommended);

        Ui.tap(Browse.row(list, cards, 0).findViewById(R.id.cardLeft));
        Intent page = Launch.nextStarted();
        assertEquals(ArticleActivity.class.getName(), page.getComponent().getClassName());
        // The first row's card is the newest recommended article, recommended.get(0).
        assertEquals(article(Browse.number(recommended.get(0))).article_uuid,
                ((ArticleItem) page.getParcelableExtra("article_parcel")).getArticleUuid());
    }

    @Test
    public void aGuestTappingAHeartInAListGetsTheLoginSheet() {
        // btnAction opens the motion list, whose first card is motion 46.
        FragmentActivity list = Browse.open(Browse.guestHome(), R.id.btnAction);
        waitForTitles(list, R.id.recyclerViewMotionList, works(Browse::motion, work -> true, null));
        int likes = motion(46).liked_count;
        Ui.tap(Browse.row(list, R.id.recyclerViewMotionList, 0).findViewById(R.id.layoutLeftLike));
        Ui.waitFor("the login sheet", () -> Browse.loginSheetShown(list));
        // The guest's tap must not change the like count held in BACKEND.
        assertEquals(likes, motion(46).liked_count);
    }

    /** Taps the first hot tag button of the bar; returns the tag. */
    private static String tapFirstTag(Activity list, int barId) {
        // The hot tags arrive after the screen opens, so the bar is read again after the wait.
        Ui.waitFor("the hot tags", () -> !Ui.views(list.findViewById(barId), Button.class).isEmpty());
        Button button = (Button) Ui.views(list.findViewById(barId), Button.class).get(0);
        // The button text carries a '#' that the tag itself does not have.
        String tag = button.getText().toString().replace("#", "");
        Ui.tap(button);
        return tag;
    }

    /** The title of the first card, scrolled into view. */
    private static String firstTitle(Activity list, int listId) {
        Browse.row(list, listId, 0);
        return titles(list, listId).get(0);
    }

    /** Whether the stand-in has the user's like on the work or illustration. */
    private static boolean liked(String uuid) {
        Content.Work work = BACKEND.work(uuid);
        // BACKEND.work returns null for an illustration uuid, so the lookup falls back to the
        // illustration. Browse.uuid() is the logged-in session user.
        return (work != null ? work.likers : BACKEND.illustration(uuid).likers).contains(Browse.uuid());
    }

    private static int rows(Activity list, int listId) {
        // This counts adapter rows, not cards; a model row holds two cards.
        return ((RecyclerView) list.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Scrolls the list to its last row and returns the titles shown there. */
    private static List<String> lastTitles(Activity list, int listId) {
        RecyclerView cards = list.findViewById(listId);
        // The last row must be scrolled into view first, or findViewByPosition has no view to
        // return.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        Ui.frames(list, 2);
        List<String> out = new ArrayList<>();
        View last = cards.getLayoutManager().findViewByPosition(cards.getAdapter().getItemCount() - 1);
        for (int id : new int[] {R.id.txtLeftTitle, R.id.txtRightTitle}) {
            out.add(Ui.text(last.findViewById(id)));
        }
        return out;
    }

    /** Names of the works 46..1 (newest first) that pass, ordered by the key (highest first) if there is one. */
    private static List<String> works(IntFunction<Content.Work> work, Predicate<Content.Work> filter,
                                      ToIntFunction<Content.Work> key) {
        List<Content.Work> found = new ArrayList<>();
        // Works are walked newest first, and that order is what remains when there is no sort key.
        for (int i = 46; i >= 1; i--) {
            if (filter.test(work.apply(i))) {
                found.add(work.apply(i));
            }
        }
        if (key != null) {
            // Reversed gives highest first; the stable sort keeps the newest-first order among
            // ties.
            found.sort(Comparator.comparingInt(key).reversed());
        }
        List<String> out = new ArrayList<>();
        found.forEach(item -> out.add(item.work_name));
        return out;
    }

    /**
     * Same steps as works, for illustrations and their name field.
     */
    private static List<String> drawings(Predicate<Content.Illustration> filter, ToIntFunction<Content.Illustration> key) {
        List<Content.Illustration> found = new ArrayList<>();
        for (int i = 46; i >= 1; i--) {
            if (filter.test(drawing(i))) {
                found.add(drawing(i));
            }
        }
        if (key != null) {
            found.sort(Comparator.comparingInt(key).reversed());
        }
        List<String> out = new ArrayList<>();
        found.forEach(item -> out.add(item.name));
        return out;
    }

    /**
     * No sort key: the article lists are always newest first.
     */
    private static List<String> articles(Predicate<Content.Article> filter) {
        List<String> out = new ArrayList<>();
        for (int i = 46; i >= 1; i--) {
            if (filter.test(article(i))) {
                out.add(article(i).name);
            }
        }
        return out;
    }
}
