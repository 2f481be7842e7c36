/*
 * Carries a new comment or reply on a work: the work type and id, the target user's uid, the text,
 * and two optional links to existing comments through the parent id and the under-comment id. The
 * getters and setters store and return values as given, with no checks on emptiness or length. A
 * top-level comment can leave both link ids null, while a reply fills them in.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 插画 评论 新发表评论 请求 数据
 */
public class WorkCommentSendBO{
    /**
     * 作品/文章/文库附件 类型 0插画 1文章 2文库附件
     */
    private int work_type_id;
    /**
     * 作品/文章/文库附件 id 此条评论/回复 为 谁评论的
     */
    private String work_uuid;
    /**
     * 目标用户 uid
     */
    private String target_user_uid;
    /**
     * 内容
     */
    private String content;
    /**
     * 父评论id
     */
    private String parent_id;
    /**
     * 5楼开始下面的评论id
     */
    private String under_comment_id;

    /**
     * Null unless set; the field comment ties it to comments from the fifth floor down.
     */
    public String getUnder_comment_id() {
        return under_comment_id;
    }

    public void setUnder_comment_id(String under_comment_id) {
        this.under_comment_id = under_comment_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    /**
     * A null parent id is allowed and leaves the comment unattached to any parent.
     */
    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    public String getTarget_user_uid() {
        return target_user_uid;
    }

    /**
     * Stored as given; nothing here checks it against the work's owner.
     */
    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }

    public String getContent() {
        return content;
    }

    /**
     * Content is kept exactly as passed, with no trimming, length or empty check.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
