package com.pelrovik.pbx.ns.dataobject.body;

/**
 * A feedback entry: its type id, a title, the text and an optional link. Unset strings are left out
 * of the JSON.
 */
public class FeedBackBO {

    private int feedback_type_id;
    private String title;
    private String detail;
    private String url;

    public void setFeedback_type_id(int feedback_type_id) {
        this.feedback_type_id = feedback_type_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
