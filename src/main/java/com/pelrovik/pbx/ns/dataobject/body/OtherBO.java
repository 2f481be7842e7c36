/*
 * Request body that names one work by type and uuid, with a count and the caller's login flag and
 * uid. It can pass between Android components as a Parcelable. writeToParcel packs all five fields
 * into one Bundle under string keys, and CREATOR unpacks that Bundle through the setters. The two
 * sides stay in step only because their key names match.
 */
package com.pelrovik.pbx.ns.dataobject.body;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class OtherBO implements Parcelable {
    //类型ID
    private int work_type_id;
    //作品ID
    private String work_uuid;
    private int count;
    //是否需要登陆1需要，0不需要
    private int is_login;

    private String user_uid;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written, keyed by its field name.
        Bundle bundle = new Bundle();
        bundle.putInt("work_type_id",work_type_id);
        bundle.putString("work_uuid",work_uuid);
        bundle.putInt("count",count);
        bundle.putInt("is_login",is_login);
        bundle.putString("user_uid",user_uid);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework rebuilds the object through a public static field that must be named
     * CREATOR, so renaming it breaks unparcelling.
     */
    public static final Creator<OtherBO> CREATOR = new Creator<OtherBO>() {
        @Override
        public OtherBO createFromParcel(Parcel source) {
            Bundle bundle = source.readBundle();
            OtherBO otherBO = new OtherBO();
            otherBO.setWork_type_id(bundle.getInt("work_type_id"));
            otherBO.setWork_uuid(bundle.getString("work_uuid"));
            // A key missing from the Bundle reads back as 0 for the ints and null for the strings.
            // A misspelt key therefore yields defaults rather than an error.
            otherBO.setCount(bundle.getInt("count"));
            otherBO.setIs_login(bundle.getInt("is_login"));
            otherBO.setUser_uid(bundle.getString("user_uid"));
            return otherBO;
        }

        @Override
        public OtherBO[] newArray(int size) {
            return new OtherBO[size];
        }
    };
}
