/*
 * Holds integer page IDs and a single mutable current-page value that screens read and write to
 * track where the user is. The four top-level pages use 1 to 4. Sub-pages are numbered by section:
 * home pages in the 100s, message pages in the 300s and profile pages in the 400s. No method
 * checks that a stored value is one of these constants. PasswordResetActivity compares the current
 * page with PAGE_RESET_PASSWORD to decide how the back button behaves.
 */
package com.pelrovik.pbx.ui;

public class NavigationManager {
    //app navigation control
    public static final int PAGE_HOME = 1;
    public static final int PAGE_DYNAMIC = 2;
    public static final int PAGE_MESSAGE = 3;
    public static final int PAGE_PROFILE = 4;
    public static final int PAGE_HOME_SEARCH =101;
    public static final int PAGE_HOME_SEARCH_RESULT =102;
    public static final int PAGE_HOME_MODEL =103;
    public static final int PAGE_HOME_ACTION =104;
    public static final int PAGE_HOME_ARTICLE =105;

    /**
     * In this home group, 106 is declared after 107 and 108, so the values are not in declaration
     * order.
     */
    public static final int PAGE_HOME_MODEL_BROWSING =107;
    public static final int PAGE_HOME_ILLUSTRATION =108;
    public static final int PAGE_HOME_ARTICLE_BROWSING =106;
    public static final int PAGE_HOME_ILLUSTRATION_BROWSING =109;
    public static final int PAGE_HOME_AUTHOR_BROWSING =110;
    public static final int PAGE_RESET_PASSWORD = 111;
    public static final int PAGE_REGISTER1=112;
    public static final int PAGE_REGISTER2=113;

    public static final int PAGE_PROFILE_PERSONAL_PAGE =401;
    public static final int PAGE_PROFILE_EDITING =402;
    public static final int PAGE_PROFILE_ARTICLES =403;
    public static final int PAGE_PROFILE_PUBLICATION =404;
    public static final int PAGE_PROFILE_FAVORITES =405;
    public static final int PAGE_PROFILE_BLACKLIST =406;
    public static final int PAGE_PROFILE_SETTING =407;
    public static final int PAGE_PROFILE_EDIT =408;


    public static final int PAGE_MESSAGE_REPLIED =301;
    public static final int PAGE_MESSAGE_TOME =302;
    public static final int PAGE_MESSAGE_LIKE =303;
    public static final int PAGE_MESSAGE_SYSTEM_NOTIFICATION =304;
    public static final int PAGE_MESSAGE_CHATTING =305;
    public static final int PAGE_MESSAGE_CHATTING_DETAIL =306;



    /**
     * Starts at 0, which matches no page constant, until setCurrentPage is called.
     */
    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
