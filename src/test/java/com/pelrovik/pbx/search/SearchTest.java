/*
 * Drives search as a guest: the search screen's hot words and history, submitting by keyword, hot
 * word, history chip or autocomplete offer, the five result tabs, paging, and an empty result.
 * What the screens show is compared with direct backend reads. standInHotWords posts
 * work/getHotWorkTags, and standInNames reads page 1 of work/search with no user. shows accepts a
 * list only when all of page 1 is loaded and the rows on screen are its leading names in order.
 * Each opened result is checked through the next started Intent, which is then launched and waited
 * on until its page loads the expected text.
 */
package com.pelrovik.pbx.search;

import static com.pelrovik.pbx.search.Searching.ARTICLES;
import static com.pelrovik.pbx.search.Searching.AUTHORS;
import static com.pelrovik.pbx.search.Searching.ILLUSTRATIONS;
import static com.pelrovik.pbx.search.Searching.MODELS;
import static com.pelrovik.pbx.search.Searching.MOTIONS;
import static com.pelrovik.pbx.search.Searching.chip;
import static com.pelrovik.pbx.search.Searching.chips;
import static com.pelrovik.pbx.search.Searching.column;
import static com.pelrovik.pbx.search.Searching.results;
import static com.pelrovik.pbx.search.Searching.row;
import static com.pelrovik.pbx.search.Searching.shown;
import static com.pelrovik.pbx.search.Searching.submit;
import static com.pelrovik.pbx.search.Searching.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Session;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.ui.pages.PreviewActivity;
import com.pelrovik.pbx.ui.pages.home.ArticleActivity;
import com.pelrovik.pbx.ui.pages.home.IllustrationActivity;
import com.pelrovik.pbx.ui.pages.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Open search from the Home tab (hot words, history kept, deleted and cleared) and search by
 * a typed keyword, a hot word or a history item, with the five result tabs, paging, and each result opening
 * its page. Then a search that matches nothing. Search needs no login, so the user is a guest.
 */
public class SearchTest extends AppTest {

    /**
     * The words sit under data.result_data.data as a flat array of strings, kept in the server's
     * order.
     */
    private static List<String> standInHotWords() {
        List<String> words = new ArrayList<>();
        for (JsonElement word : Session.post("work/getHotWorkTags", new JsonObject()).getAsJsonObject("data")
                .getAsJsonObject("result_data").getAsJsonArray("data")) {
            words.add(word.getAsString());
        }
        return words;
    }

    /** The names of the stand-in's first page of results of the kind (guest). */
    private static List<String> standInNames(int type, String keyword, String nameKey) {
        List<String> names = new ArrayList<>();
        // The type codes used here are 1 for models, 2 for motions, 5 for illustrations and 4 for
        // articles. A null uid makes this a guest read of page 1.
        for (JsonElement item : Searching.search(type, keyword, null, 1).getAsJsonArray("data")) {
            names.add(item.getAsJsonObject().get(nameKey).getAsString());
        }
        return names;
    }

    /** The list holds the names, and shows the first ones as far as the screen reaches. */
    private static boolean shows(RecyclerView list, int id, List<String> names) {
        // The adapter count must equal the full expected list, at least one row must be on screen,
        // and the on-screen titles must equal the first names in order. For example, with 9 names
        // and 6 rows visible, shown must equal names.subList(0, 6).
        List<String> shown = column(list, id);
        return list.getAdapter().getItemCount() == names.size() && !shown.isEmpty()
                && shown.size() <= names.size() && shown.equals(names.subList(0, shown.size()));
    }

    /** The result opened its screen, which shows the item (loaded from the stand-in). */
    private static void assertOpens(Class<? extends Activity> screen, String text) {
        // Launch.nextStarted yields the next Intent the app started, and its component must name
        // the expected screen class.
        Intent intent = Launch.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity page = Launch.open(intent);
        // The opened page loads its item by itself, so the check waits until the text appears
        // among the page's texts.
        Ui.waitFor(text + " on " + screen.getSimpleName(), () -> Ui.texts(page).contains(text));
    }

    private static void back(Activity home) {
        // Tapping retArea leaves the result screen, and the wait ends once the hot-word area is
        // shown again.
        Ui.tap(shown(home, R.id.retArea));
        Ui.waitFor("the search screen", () -> shown(home, R.id.hotSearchArea) != null);
    }

    private static String history(Activity home) {
        // History is kept as one string under the key "value" in the "Search_History" preferences,
        // and reads "" when nothing is stored.
        return home.getSharedPreferences("Search_History", Context.MODE_PRIVATE).getString("value", "");
    }

    @Test
    public void searchScreenShowsHotWordsAndKeepsDeletesAndClearsHistory() {
        Activity home = Searching.guestHome();
        Searching.openSearch(home);
        // The hot chips must match the backend's list in the same order, and a fresh guest starts
        // with no history chips.
        assertEquals(standInHotWords(), chips(home, R.id.hotSearchArea));
        assertEquals(List.of(), chips(home, R.id.searchHistoryArea));

        submit(home, "古风");
        results(home, "古风", MODELS);
        back(home);
        Ui.tap(chip(home, R.id.hotSearchArea, "舞蹈", R.id.txtTitle));
        results(home, "舞蹈", MODELS);
        back(home);
        // Both a typed keyword and a tapped hot word are recorded, with the newest first. 舞蹈 was
        // searched after 古风, so it leads.
        assertEquals(List.of("舞蹈", "古风"), chips(home, R.id.searchHistoryArea));

        Ui.tap(chip(home, R.id.searchHistoryArea, "古风", R.id.deleteItem));
        Ui.waitFor("the history without 古风", () -> chips(home, R.id.searchHistoryArea).equals(List.of("舞蹈")));
        // After the delete, the stored string holds only the remaining item and is compared
        // exactly.
        assertEquals("##舞蹈", history(home));

        Ui.tap(shown(home, R.id.clearHistory));
        Ui.waitFor("an empty history", () -> chips(home, R.id.searchHistoryArea).isEmpty());
        // Clearing empties both the chip list and the stored preference.
        assertEquals("", history(home));

        Ui.tap(shown(home, R.id.cancelView));
        // Cancel returns to the Home tab: the search bar is shown and the hot-word area is no
        // longer shown.
        Ui.waitFor("the Home tab", () -> shown(home, R.id.searchBar) != null && shown(home, R.id.hotSearchArea) == null);
    }

    @Test
    public void typedKeywordFindsEachKindInItsTabAndEachResultOpensItsPage() {
        Activity home = Searching.guestHome();
        Searching.openSearch(home);
        submit(home, "Kira");

        RecyclerView models = results(home, "Kira", MODELS);
        List<String> names = standInNames(1, "Kira", "work_name");
        // Page 1 of the Kira model search holds 9 entries, fewer than the 20 per page, so one page
        // covers all of them.
        assertEquals(9, names.size());
        assertTrue(shows(models, R.id.txtTitle, names));
        // Every visible author-name cell reads "Kira", so each model row belongs to her.
        assertTrue(column(models, R.id.txtName).stream().allMatch("Kira"::equals));
        // The tap targets cardLeft inside the row titled with the first name, and the check
        // expects PreviewActivity to show that title.
        Ui.tap(row(models, R.id.txtTitle, names.get(0)).findViewById(R.id.cardLeft));
        assertOpens(PreviewActivity.class, names.get(0));

        RecyclerView motions = tapTab(home, MOTIONS);
        assertTrue(shows(motions, R.id.txtTitle, standInNames(2, "Kira", "work_name")));
        // row only looks through the children currently laid out, so a named title such as "剑舞 45"
        // must be among the rows on screen.
        Ui.tap(row(motions, R.id.txtTitle, "剑舞 45").findViewById(R.id.cardLeft));
        assertOpens(PreviewActivity.class, "剑舞 45");

        RecyclerView illustrations = tapTab(home, ILLUSTRATIONS);
        assertTrue(shows(illustrations, R.id.txtTitle, standInNames(5, "Kira", "name")));
        Ui.tap(row(illustrations, R.id.txtTitle, "猫咖 40").findViewById(R.id.cardLeft));
        assertOpens(IllustrationActivity.class, "猫咖 40");

        RecyclerView articles = tapTab(home, ARTICLES);
        assertTrue(shows(articles, R.id.txtTitle, standInNames(4, "Kira", "name")));
        Ui.tap(row(articles, R.id.txtTitle, "渲染设置分享 45").findViewById(R.id.cardLeft));
        assertOpens(ArticleActivity.class, "渲染设置分享 45");

        RecyclerView authors = tapTab(home, AUTHORS);
        // The authors tab lists exactly one visible author.
        assertEquals(List.of("Kira"), column(authors, R.id.txtNickName));
        Ui.tap(row(authors, R.id.txtNickName, "Kira").findViewById(R.id.cardLeft));
        // The profile page is matched by a text it loads for Kira rather than by her name.
        assertOpens(ProfileActivity.class, "Motion capture fan");
    }

    @Test
    public void aTurnedHomeWithResultsShowsItsTabs() {
        Activity home = Searching.guestHome();
        Searching.openSearch(home);
        submit(home, "Kira");
        results(home, "Kira", MODELS);

        // Launch.rotate recreates the activity, and the check is only that the new instance shows
        // the home tabs.
        Activity turned = Launch.rotate(home);
        Ui.waitFor("the home tabs", () -> Searching.shown(turned, R.id.homeTabs) != null);
    }

    @Test
    public void hotWordAndHistoryItemSearchTheirWord() {
        Activity home = Searching.guestHome();
        Searching.openSearch(home);
        // A hot word is searched by tapping its chip title, not by typing it.
        Ui.tap(chip(home, R.id.hotSearchArea, "机甲少女", R.id.txtTitle));
        RecyclerView models = results(home, "机甲少女", MODELS);
        assertTrue(shows(models, R.id.txtTitle, standInNames(1, "机甲少女", "work_name")));
        back(home);

        submit(home, "星河舰长");
        assertTrue(shows(results(home, "星河舰长", MODELS), R.id.txtTitle, standInNames(1, "星河舰长", "work_name")));
        back(home);
        // Two searches give two history chips, newest first.
        assertEquals(List.of("星河舰长", "机甲少女"), chips(home, R.id.searchHistoryArea));

        Ui.tap(chip(home, R.id.searchHistoryArea, "机甲少女", R.id.txtTitle));
        assertTrue(shows(results(home, "机甲少女", MODELS), R.id.txtTitle, standInNames(1, "机甲少女", "work_name")));
        back(home);
        // Searching from a history chip neither duplicates nor reorders it: the order stays 星河舰长
        // then 机甲少女 even though 机甲少女 was searched last.
        assertEquals("a history item is not stored again", List.of("星河舰长", "机甲少女"), chips(home, R.id.searchHistoryArea));
    }

    /** Typing a hot tag offers it under the field; tapping the offer searches that tag, not the first tag. */
    @Test
    public void anOfferedTagSearchesThatTag() {
        Activity home = Searching.guestHome();
        Searching.openSearch(home);
        AutoCompleteTextView field = (AutoCompleteTextView) shown(home, R.id.search_src_text);
        // At least two offers must be loaded, because item 1 is used as the typed tag.
        Ui.waitFor("the tags", () -> field.getAdapter() != null && field.getAdapter().getCount() > 1);
        String tag = (String) field.getAdapter().getItem(1);
        // Item 0 must not start with the typed tag, so the filtered offer at position 0 is the
        // typed tag and can be told apart from the first tag.
        assertTrue("the first tag is not offered too", !((String) field.getAdapter().getItem(0)).startsWith(tag));
        home.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);//the screen's window has the keyboard, as on a device
        field.requestFocus();
        // This has the same reason as in submit: Robolectric's activity keeps its own current
        // focus.
        shadowOf(home).setCurrentFocus(field);
        Ui.type(field, tag);
        Ui.waitFor("the offer", field::isPopupShowing);
        // The autocomplete dropdown is the latest popup window, and the first item of its ListView
        // is the filtered offer.
        View offers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.tapItem((ListView) Ui.views(offers, ListView.class).get(0), 0);
        // The result screen's field must read the tapped tag.
        results(home, tag, MODELS);
    }

    @Test
    public void resultsComePageByPageAndANewKeywordStartsAgain() {
        Activity home = Searching.guestHome();
        Searching.openSearch(home);
        submit(home, "模型");
        RecyclerView models = results(home, "模型", MODELS);
        // The first page loads 20 rows. Each pull adds a page, giving 40 and then 46, so page 3
        // holds 6 entries. A fourth pull stays at 46, because pullForMore gives up after three
        // pulls that add nothing.
        assertEquals(20, models.getAdapter().getItemCount());
        assertEquals(40, Searching.pullForMore(models));
        assertEquals(46, Searching.pullForMore(models));
        assertEquals("the last page stays the last", 46, Searching.pullForMore(models));
        // Index 5 is the sixth and last entry of page 3, and it must be the title of the last
        // child on screen after the list has scrolled to its end.
        JsonArray lastPage = Searching.search(1, "模型", null, 3).getAsJsonArray("data");
        assertEquals(lastPage.get(5).getAsJsonObject().get("work_name").getAsString(),
                Ui.text(models.getChildAt(models.getChildCount() - 1).findViewById(R.id.txtTitle)));

        submit(home, "Kira");
        // The same RecyclerView is reused: a new keyword replaces its rows with Kira's page 1 from
        // the top. The reload is asynchronous, hence the wait.
        Ui.waitFor("the Kira models from the top", () -> shows(models, R.id.txtTitle, standInNames(1, "Kira", "work_name")));
    }

    @Test
    public void aKeywordThatMatchesNothingShowsTheEmptyViewInEveryTab() {
        Activity home = Searching.guestHome();
        Searching.openSearch(home);
        submit(home, "没有这个词");
        results(home, "没有这个词", MODELS);
        // showsEmpty requires both zero adapter items and a visible empty view.
        assertTrue(Searching.showsEmpty(home, MODELS));
        // Each other tab is opened in turn, and the failure message names the tab index.
        for (int tab : Arrays.asList(MOTIONS, ILLUSTRATIONS, ARTICLES, AUTHORS)) {
            tapTab(home, tab);
            assertTrue("tab " + tab, Searching.showsEmpty(home, tab));
        }
    }
}
