/*
 * Names one comment by three values: the work type, the work id and the comment id, each with a
 * plain getter and setter. Nothing here checks that the three agree or that the strings are
 * non-null.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 评论 点赞 请求
 */
public class WorkCommentLikeBO{
    /**
     * 作品类型id 0插画 1文章 2文库附件
     */
    private int work_type_id;
    /**
     * 作品id
     */
    private String work_uuid;
    /**
     * 作品评论id
     */
    private String work_comment_id;

    /**
     * Returns 0 if the setter was never called, which the field comment lists as illustrations.
     */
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

    /**
     * The comment id is a string here, while the message-side like requests keep their comment ids
     * as ints.
     */
    public void setWork_comment_id(String work_comment_id) {
        this.work_comment_id = work_comment_id;
    }
}
