/*
 * Mutable request body holding a single article draft UUID string; the getter returns null until
 * the setter has stored one.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class DeleteMyArticleDraftBO {

    /**
     * 文章草稿 UUID (Y)
     */
    private String article_draft_uuid;

    public String getArticle_draft_uuid() {
        return article_draft_uuid;
    }

    public void setArticle_draft_uuid(String article_draft_uuid) {
        this.article_draft_uuid = article_draft_uuid;
    }
}
