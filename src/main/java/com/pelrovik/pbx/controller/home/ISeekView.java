/*
 * Callbacks a search screen implements to receive search results, hot words, hot tags, category
 * and format data, and per-author follow changes. Paged results for articles, illustrations and
 * authors arrive as SearchPageInfo pages, each with an append flag.
 */
package com.pelrovik.pbx.controller.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.HotWorkTagsObject;
import com.pelrovik.pbx.ns.dataobject.model.SearchObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.AuthorObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.WorkCategoryAndFormatObject;

import java.util.List;

public interface ISeekView extends IViewBase {
    void setData(SearchObject d, boolean append);
    void setHotWords(List<HotWorkTagsObject> d);

    void setWorkCategoryAndFormat(WorkCategoryAndFormatObject d);

    void setWorkHotUsedTags(List<String> d);
    void setArticleData(SearchPageInfo<ArticleObject> d, boolean append);
    void setIllustrationData(SearchPageInfo<IllustrationObject> d, boolean append);
    void setAuthorData(SearchPageInfo<AuthorObject> d, boolean append);
    /**
     * Besides the user id and the new follow value, the caller passes the follow button's layout,
     * icon and label, the follower-count text and a place index, so the view is handed the exact
     * widgets to change.
     */
    void updateUserFollowStatus(String user_uid, int is_follow, LinearLayout v_guanzhu, ImageView v_guanzhu_image, TextView v_guanzhu_text, TextView follower_count, int place);



}
