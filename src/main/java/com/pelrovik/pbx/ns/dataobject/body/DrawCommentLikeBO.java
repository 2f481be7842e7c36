/*
 * Pairs an illustration uuid with an illustration comment id, both Strings. Either can be set on
 * its own; the other stays null.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class DrawCommentLikeBO {
    private String illustration_uuid;
    private String illustration_comment_id;

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }

    public String getIllustration_comment_id() {
        return illustration_comment_id;
    }

    public void setIllustration_comment_id(String illustration_comment_id) {
        this.illustration_comment_id = illustration_comment_id;
    }
}
