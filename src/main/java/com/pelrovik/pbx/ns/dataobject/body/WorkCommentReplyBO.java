/*
 * Carries the parameters for a paged list of replies under one work comment: a login flag and user
 * uid, the work type and id, the comment id, and page number and size. The fields mirror the
 * comment listing request, with the comment id in place of a sort order. No field is checked, and
 * unset values read as 0 or null.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 评论回复 请求 数据
 */
public class WorkCommentReplyBO

{
    /**
     * Defaults to 0; with the flag at 0 the user uid is usually left null.
     */
    private int is_login;
    private String user_uid;
    private int work_type_id;
    private String work_uuid;
    /**
     * The comment whose replies are wanted, located together with the work type and work id above.
     */
    private String work_comment_id;
    /**
     * Page number and size stay 0 until set; no bounds are enforced.
     */
    private int current_page;
    private int per_page;

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public String getWork_comment_id() {
        return work_comment_id;
    }

    public void setWork_comment_id(String work_comment_id) {
        this.work_comment_id = work_comment_id;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
