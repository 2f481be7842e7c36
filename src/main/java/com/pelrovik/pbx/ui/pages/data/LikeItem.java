/*
 * Like-record model that travels between Android components as a Parcelable. Its eight fields are
 * packed into a Bundle keyed by their own names and restored by CREATOR through the matching keys.
 * There is no factory method, so callers fill an instance through its setters before parcelling
 * it.
 */
package com.pelrovik.pbx.ui.pages.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Fields hold whatever the setters receive. Nothing here checks ranges or formats, and unset
 * fields are 0 or null.
 */
public class LikeItem implements Parcelable {
    private int like_log_type;
    private int work_type;
    private String uuid;
    private int comment_id;
    /**
     * last_read_time is kept as the exact String that was set. It is not parsed, and its format is
     * not checked.
     */
    private String last_read_time;
    private int read_status;
    private String coverImage;
    private String workName;

    public int getLike_log_type() {
        return like_log_type;
    }

    public void setLike_log_type(int like_log_type) {
        this.like_log_type = like_log_type;
    }

    public int getWork_type() {
        return work_type;
    }

    public void setWork_type(int work_type) {
        this.work_type = work_type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getLast_read_time() {
        return last_read_time;
    }

    public void setLast_read_time(String last_read_time) {
        this.last_read_time = last_read_time;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written and no file descriptors are
        // involved.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Each key equals its field name, which keeps the put here and the get in CREATOR easy to
        // pair. Renaming a field without changing both sides would silently lose that value.
        Bundle bundle = new Bundle();
        bundle.putInt("like_log_type", like_log_type);
        bundle.putInt("work_type", work_type);
        bundle.putString("last_read_time", last_read_time);
        bundle.putString("uuid", uuid);
        bundle.putInt("comment_id", comment_id);
        bundle.putInt("read_status", read_status);
        bundle.putString("coverImage", coverImage);
        bundle.putString("workName", workName);

        // The bundle is the only thing written, so the reader must consume exactly one bundle.
        dest.writeBundle(bundle);
    }

    public static final Creator<LikeItem> CREATOR = new Creator<LikeItem>() {
        @Override
        public LikeItem createFromParcel(Parcel source) {
            // The bundle is read without a class loader, which is enough for its ints and strings.
            Bundle bundle = source.readBundle();
            LikeItem model = new LikeItem();
            // Values are fetched by key, so this order need not match the write order. A missing
            // key returns 0 or null.
            model.setLike_log_type(bundle.getInt("like_log_type"));
            model.setWork_type(bundle.getInt("work_type"));
            model.setLast_read_time(bundle.getString("last_read_time"));
            model.setUuid(bundle.getString("uuid"));
            model.setComment_id(bundle.getInt("comment_id"));
            model.setRead_status(bundle.getInt("read_status"));
            model.setCoverImage(bundle.getString("coverImage"));
            model.setWorkName(bundle.getString("workName"));

            return model;
        }

        @Override
        public LikeItem[] newArray(int size) {
            // Returns an array of the given size with all slots null.
            return new LikeItem[size];
        }
    };

}
