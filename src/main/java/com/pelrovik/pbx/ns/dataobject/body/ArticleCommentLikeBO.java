/*
 * Holds an article uuid and an article comment id, both as Strings. Each is null until set, and
 * the setters accept any value without checking it.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class ArticleCommentLikeBO {
    private String article_uuid;
    private String article_comment_id;

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public String getArticle_comment_id() {
        return article_comment_id;
    }

    public void setArticle_comment_id(String article_comment_id) {
        this.article_comment_id = article_comment_id;
    }
}
