/*
 * Declares callbacks for article listings: a paged search result or a plain list tagged with a
 * category id, each with an isAdd flag, plus the category list.
 */
package com.pelrovik.pbx.controller.home;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;

import java.util.List;

public interface IArticleView extends IViewBase {
    void setData(SearchPageInfo<ArticleObject> data, boolean isAdd);

    void setData(List<ArticleObject> data, boolean isAdd, int category_uuid);

    void setCategoryData(List<ArticleCategoiesObject> data);
}
