/*
 * Defines the integer IDs that name switchable pages and the switchTo call that moves between
 * them. HomeActivity implements it and hands itself to each fragment it creates.
 */
package com.pelrovik.pbx.ui.pages;

import android.os.Bundle;

/**
 * 页面之间的切换都依靠 switchTo 完成。
 */
public interface IFragmentSwitch {

    int ID_PAGES = 1;
    int ID_PREVIEW = 2;
    int ID_SEARCH = 3;
    int ID_SEARCH_RESULT = 4;
    int ID_ARTICLE = 5;
    int ID_ILLUSTRATION = 6;
    int ID_AUTHOR = 7;

    /**
     * HomeActivity creates fragments only for IDs 1 to 7, so its switchTo ignores this ID and the
     * ones below.
     */
    int ID_SEARCH_RESULT_FROM_DETAILS_TAG = 8;

    // reset password
    int ID_RESET_PASSWORD = 9;
    int ID_REGISTER1 = 10;
    int ID_REGISTER2 = 11;

    int ID_MODEL_LIST_HOME = 12;
    int ID_MOTION_LIST_HOME = 13;

    int ID_ILLUSTRATION_LIST_HOME = 14;
    int ID_ARTICLE_LIST_HOME = 15;
    int ID_EDIT_PROFILE_PAGES = 16;
    int ID_LIKE_CHILD = 17;


    /**
     * 从[当前选中]的这一个界面切换到另外一个。
     *
     * @param switchto 目标
     * @param args     切换所需要的任何参数.
     */
    void switchTo(int switchto, Bundle args);
}
