/*
 * Maps the read state of the notification lists from JSON. It pairs a last-read time string with
 * an unread count for each list, but the social update list has a time and no count. Getters only,
 * and nothing here compares the times or changes the counts.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * When the reader last read each notification list, as the server's time strings, and how many
 * entries of each list are unread.
 */
public class LatestInfoObject {

    /**
     * Kept as server strings, not parsed, so comparing them needs the server's format.
     */
    @Expose
    @SerializedName("last_read_at_me_time")
    private String last_read_at_me_time;

    @Expose
    @SerializedName("last_read_comment_time")
    private String last_read_comment_time;

    @Expose
    @SerializedName("last_read_like_time")
    private String last_read_like_time;

    @Expose
    @SerializedName("last_read_official_news_time")
    private String last_read_official_news_time;

    /**
     * This time has no matching unread count among the int fields below.
     */
    @Expose
    @SerializedName("last_read_social_update_time")
    private String last_read_social_update_time;

    /**
     * The four counts are plain ints, so a key missing from the response reads as 0 here.
     */
    @Expose
    @SerializedName("unread_comment_count")
    private int unread_comment_count;

    @Expose
    @SerializedName("unread_at_me_count")
    private int unread_at_me_count;

    @Expose
    @SerializedName("unread_like_count")
    private int unread_like_count;

    @Expose
    @SerializedName("unread_official_news_count")
    private int unread_official_news_count;

    public String getLast_read_at_me_time() {
        return last_read_at_me_time;
    }

    public String getLast_read_comment_time() {
        return last_read_comment_time;
    }

    public String getLast_read_like_time() {
        return last_read_like_time;
    }

    public String getLast_read_official_news_time() {
        return last_read_official_news_time;
    }

    public String getLast_read_social_update_time() {
        return last_read_social_update_time;
    }

    public int getUnread_comment_count() {
        return unread_comment_count;
    }

    public int getUnread_at_me_count() {
        return unread_at_me_count;
    }

    public int getUnread_like_count() {
        return unread_like_count;
    }

    public int getUnread_official_news_count() {
        return unread_official_news_count;
    }
}
