/*
 * Body holding only the uuid of the article being liked; it is null until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class LikeArticleBO {

    private String article_uuid;//文章UUID

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }
}
