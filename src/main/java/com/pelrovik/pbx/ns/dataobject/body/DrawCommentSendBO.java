/*
 * Carries the fields for posting a comment on an illustration or replying to an existing one. One
 * body serves both cases, told apart by under_comment_id. Every field is a String, ids included,
 * and nothing here checks or defaults them, so an unset field stays null.
 */
package com.pelrovik.pbx.ns.dataobject.body;

//发表或回复漫画评论体
public class DrawCommentSendBO {

    private String under_comment_id;//被回复的评论ID、回复时不为0
    private String parent_id;//被评论的作品ID
    private String illustration_uuid;//被评论的漫画ID
    private String target_user_uid;//被评论的UID、字符串
    /**
     * Content is passed on exactly as set; no length or emptiness check happens here.
     */
    private String content;//评论内容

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

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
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
