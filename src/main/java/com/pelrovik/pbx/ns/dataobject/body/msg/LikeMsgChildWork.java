/*
 * Bundles the query for a paged list of likes on a work or one of its comments, holding the same
 * fields as the article and illustration versions plus a work type id. Each field has a plain
 * getter and setter, with no checks. Unset ints read as 0, so a fresh instance points at work type
 * 0 and comment id 0, and unset strings read as null.
 */
package com.pelrovik.pbx.ns.dataobject.body.msg;

public class LikeMsgChildWork{

    /**
     * Kept as a string; no time format is parsed or checked here.
     */
    private String last_read_time;
    private int per_page;
    /**
     * Page number and size are stored as given, with no range checks.
     */
    private int current_page;
    private String work_uuid;
    /**
     * The read status and like log type default to 0, and any int is stored unchanged.
     */
    private int read_status;
    private int like_log_type;
    /**
     * Held as an int here, while the comment like request keeps its comment id as a string.
     */
    private int work_comment_id;
    /**
     * The only field that the article and illustration versions lack, and it tells the work kinds
     * apart.
     */
    private int work_type_id;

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

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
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

    public int getWork_comment_id() {
        return work_comment_id;
    }

    public void setWork_comment_id(int work_comment_id) {
        this.work_comment_id = work_comment_id;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }
}
