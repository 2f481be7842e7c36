/*
 * Author summary with a nickname, a uid and a numeric id. It is passed between components as a
 * Parcelable by packing those three fields into a Bundle and reading them back by key.
 * createWorkItem copies the fields from an AuthorObject.
 */
package com.pelrovik.pbx.ui.pages.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.pelrovik.pbx.ns.dataobject.model.search.AuthorObject;

public class AuthorItem implements Parcelable {
    private String nickName;
    private String userUid;
    private int userId;

    /**
     * Accessors use the underscore names of the source object, while the fields and bundle keys
     * use camel case.
     */
    public String getNick_name() {
        return nickName;
    }

    public void setNick_name(String nickName) {
        this.nickName = nickName;
    }

    public int getUser_id() {
        return userId;
    }

    public void setUser_id(int userId) {
        this.userId = userId;
    }

    public String getUser_uid() {
        return userUid;
    }

    public void setUser_uid(String userUid) {
        this.userUid = userUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

        Bundle bundle = new Bundle();
        bundle.putString("nickName", nickName);
        bundle.putString("userUid", userUid);
        // The write order here differs from the read order in CREATOR. This causes no problem
        // because Bundle values are looked up by key.
        bundle.putInt("userId", userId);


        dest.writeBundle(bundle);
    }

    public static final Creator<AuthorItem> CREATOR = new Creator<AuthorItem>() {
        @Override
        public AuthorItem createFromParcel(Parcel source) {
            Bundle bundle = source.readBundle();
            AuthorItem model = new AuthorItem();
            // An absent key leaves the nickname or uid null and the id 0.
            model.setNick_name(bundle.getString("nickName"));
            model.setUser_id(bundle.getInt("userId"));
            model.setUser_uid(bundle.getString("userUid"));

            return model;
        }

        @Override
        public AuthorItem[] newArray(int size) {
            return new AuthorItem[size];
        }
    };

    /**
     * Copies all three fields unchanged. A null obj throws NullPointerException.
     */
    public static final AuthorItem createWorkItem(AuthorObject obj){
        AuthorItem item = new AuthorItem();
        item.setNick_name(obj.getNick_name());
        item.setUser_uid(obj.getUser_uid());
        item.setUser_id(obj.getUser_id());
        return item;
    }
}
