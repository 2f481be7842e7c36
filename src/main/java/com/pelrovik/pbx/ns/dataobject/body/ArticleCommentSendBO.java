/*
 * Holds the fields for posting an article comment: the comment ids it is placed under, the article
 * uuid, a target user uid and the text content. It is a plain holder in which each unset field is
 * null.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class ArticleCommentSendBO {
    /**
     * under_comment_id and parent_id are separate fields with no rule linking them, so either can
     * be set on its own or left null.
     */
    private String under_comment_id;
    private String parent_id;
    private String article_uuid;
    private String target_user_uid;
    /**
     * content is stored as given, with no trimming or length check, so an empty string is kept as
     * it is.
     */
    private String content;

    public String getUnder_comment_id() {
        return under_comment_id;
    }

    public void setUnder_comment_id(String under_comment_id) {
        this.under_comment_id = under_comment_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public String getTarget_user_uid() {
        return target_user_uid;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
