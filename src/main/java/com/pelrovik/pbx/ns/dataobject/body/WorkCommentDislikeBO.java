/*
 * Holds only the id of one work comment, with no work type or work id beside it, and the id stays
 * null until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 取消评论 点赞 请求
 */
public class WorkCommentDislikeBO {
    private String work_comment_id;

    public String getWork_comment_id() {
        return work_comment_id;
    }

    public void setWork_comment_id(String work_comment_id) {
        this.work_comment_id = work_comment_id;
    }
}
