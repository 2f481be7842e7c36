/*
 * Carries the parameters of a work download: type id, work uuid, camera flag, download password
 * and a value/key pair. Being Parcelable, it can be put into an Intent or a Bundle. writeToParcel
 * packs all six fields into one Bundle under keys equal to the field names, and CREATOR reads that
 * Bundle back and restores each field through its setter, so the two key lists must stay
 * identical.
 */
package com.pelrovik.pbx.ns.dataobject.body;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DownloadWorkBO implements Parcelable {
    private int work_type_id;
    private String work_uuid;
    /**
     * is_camera is an int flag with no range check.
     */
    private int is_camera;
    private String download_password;
    private String value;
    private String key;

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

    public int getIs_camera() {
        return is_camera;
    }

    public void setIs_camera(int is_camera) {
        this.is_camera = is_camera;
    }

    public String getDownload_password() {
        return download_password;
    }

    public void setDownload_password(String download_password) {
        this.download_password = download_password;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors, which holds because only ints and
        // Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wrapping the fields in a Bundle makes reading go by name instead of by position, so the
        // order of the put calls does not need to match the order of the reads.
        Bundle bundle = new Bundle();
        bundle.putInt("work_type_id", work_type_id);
        bundle.putString("work_uuid", work_uuid);
        bundle.putInt("is_camera", is_camera);
        bundle.putString("download_password", download_password);
        bundle.putString("value", value);
        bundle.putString("key", key);
        // writeToParcel ignores flags, and the nested Bundle is the only thing written to dest.
        dest.writeBundle(bundle);
    }

    public static final Creator<DownloadWorkBO> CREATOR = new Creator<DownloadWorkBO>() {
        @Override
        public DownloadWorkBO createFromParcel(Parcel source) {
            // readBundle is called without a class loader, which is enough here because the Bundle
            // holds only ints and Strings.
            Bundle bundle = source.readBundle();
            DownloadWorkBO bo = new DownloadWorkBO();

            // A key that is missing or misspelled on one side does not throw; getInt then returns
            // 0 and getString returns null. For example, reading "is_camera" under a different
            // name would silently give 0.
            bo.setWork_type_id(bundle.getInt("work_type_id"));
            bo.setWork_uuid(bundle.getString("work_uuid"));
            bo.setIs_camera(bundle.getInt("is_camera"));
            bo.setDownload_password(bundle.getString("download_password"));
            bo.setValue(bundle.getString("value"));
            bo.setKey(bundle.getString("key"));

            return bo;
        }

        @Override
        public DownloadWorkBO[] newArray(int size) {
            // newArray returns an array of the given size in which each element is null, as the
            // Parcelable contract expects.
            return new DownloadWorkBO[size];
        }
    };
}
