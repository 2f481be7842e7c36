/*
 * Holds one article comment id as a String; it stays null until the setter is called.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class ArticleCommentDislikeBO {
    private String article_comment_id;

    public String getArticle_comment_id() {
        return article_comment_id;
    }

    public void setArticle_comment_id(String article_comment_id) {
        this.article_comment_id = article_comment_id;
    }
}
