/*
 * Holds one illustration comment id as a String, which is null until setIllustration_comment_id is
 * called.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class DrawCommentDislikeBO {
    private String illustration_comment_id;

    public String getIllustration_comment_id() {
        return illustration_comment_id;
    }

    public void setIllustration_comment_id(String illustration_comment_id) {
        this.illustration_comment_id = illustration_comment_id;
    }
}
