/*
 * Bundles the query for a paged list of likes on an article or one of its comments: a last-read
 * time, page number and size, the article uuid, a read status, a like log type and an article
 * comment id. Each field is a plain value with a getter and setter, and none is validated. Ints
 * that are never set read as 0, and strings as null.
 */
package com.pelrovik.pbx.ns.dataobject.body.msg;

public class LikeMsgChildArticle{

    /**
     * Kept as a string; no time format is parsed or checked.
     */
    private String last_read_time;
    private int per_page;
    /**
     * Page number and size stay 0 until set; no bounds are enforced.
     */
    private int current_page;
    private String article_uuid;
    /**
     * The int flags here default to 0 when unset, and any value is stored as given.
     */
    private int read_status;
    private int like_log_type;
    /**
     * An int, unlike the string article uuid, so a missing comment id reads as 0, not null.
     */
    private int article_comment_id;

    public String getLast_read_time() {
        return last_read_time;
    }

    public void setLast_read_time(String last_read_time) {
        this.last_read_time = last_read_time;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public int getLike_log_type() {
        return like_log_type;
    }

    public void setLike_log_type(int like_log_type) {
        this.like_log_type = like_log_type;
    }

    public int getArticle_comment_id() {
        return article_comment_id;
    }

    public void setArticle_comment_id(int article_comment_id) {
        this.article_comment_id = article_comment_id;
    }
}
