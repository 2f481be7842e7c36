/*
 * Holds a pair of HomePageArticleInfo.ArticleItem values in two public fields, item1 and item2.
 */
package com.pelrovik.pbx.ui.pages.data;

import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;

public class RecommandArticleAdapterItem {
    public HomePageArticleInfo.ArticleItem item1;
    public HomePageArticleInfo.ArticleItem item2;
}
