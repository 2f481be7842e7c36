/*
 * Mutable request body holding a single article UUID string, which reads as null until its setter
 * runs.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class DeleteMyArticleBO {

    /**
     * 文章 UUID (Y)
     */
    private String article_uuid;

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }
}
