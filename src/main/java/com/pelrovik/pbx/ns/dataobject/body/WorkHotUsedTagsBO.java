/*
 * Holds the work type for a hot-tags request and makes it Parcelable, so it can travel between
 * Android components. writeToParcel wraps the single int in a Bundle, and CREATOR unwraps it into
 * a new instance through the setter, so the two must agree on the key. No other state is carried.
 */
package com.pelrovik.pbx.ns.dataobject.body;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求 标签 热搜
 */
public class WorkHotUsedTagsBO implements Parcelable {
    private int work_type_id;

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes under the key work_type_id, and createFromParcel reads that same string, so
        // renaming one without the other loses the value.
        Bundle bundle = new Bundle();
        bundle.putInt("work_type_id", work_type_id);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances from a
     * parcel.
     */
    public static final Parcelable.Creator<WorkHotUsedTagsBO> CREATOR
            = new Parcelable.Creator<WorkHotUsedTagsBO>() {

        @Override
        public WorkHotUsedTagsBO createFromParcel(Parcel source) {
            Bundle bundle = source.readBundle();
            WorkHotUsedTagsBO workHotUsedTagsBO = new WorkHotUsedTagsBO();
            // If the bundle lacks the key, getInt returns 0, which becomes the work type.
            workHotUsedTagsBO.setWork_type_id(bundle.getInt("work_type_id"));
            return workHotUsedTagsBO;
        }

        @Override
        public WorkHotUsedTagsBO[] newArray(int size) {
            // The array's slots start out null.
            return new WorkHotUsedTagsBO[size];
        }
    };
}
