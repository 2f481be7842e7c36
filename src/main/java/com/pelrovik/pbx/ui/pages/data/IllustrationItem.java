/*
 * Illustration summary model that can be passed between Android components as a Parcelable.
 * writeToParcel stores every field in one Bundle under a string key, and CREATOR rebuilds the
 * object by reading each key back. Read and write order are free, but both sides must use
 * identical keys. createWorkItem fills an instance directly from a home page illustration record,
 * using a fixed type id and an empty introduction.
 */
package com.pelrovik.pbx.ui.pages.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;

/**
 * Mutable bean with no validation. Numeric fields default to 0 and strings to null until their
 * setters run.
 */
public class IllustrationItem implements Parcelable {
    private int likeStatus; // 点赞状态
    private int workTypeId; // 创作品种类
    private String illustrationUuid; // 创作品uuid
    private String illustrationName; //创作品名字
    private String introduction; //创作品简介
    private String cover; //创作品头图
    private int visitedCount; //创作品浏览量
    private int collectedCount; //创作品点赞量
    private String userUid; // 用户id
    private String nickName; //用户昵称
    public int getLikeStatus() {

        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getIllustrationUuid() {
        return illustrationUuid;
    }

    public void setIllustrationUuid(String illustrationUuid) {
        this.illustrationUuid = illustrationUuid;
    }

    public String getIllustrationName() {
        return illustrationName;
    }

    public void setIllustrationName(String illustrationName) {
        this.illustrationName = illustrationName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getVisitedCount() {
        return visitedCount;
    }

    public void setVisitedCount(int visitedCount) {
        this.visitedCount = visitedCount;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The uuid and name keys differ from those ArticleItem uses. A bundle from one class read
        // by the other's CREATOR would give null for those two fields.
        Bundle bundle = new Bundle();
        bundle.putInt("likeStatus", likeStatus);
        bundle.putInt("workTypeId", workTypeId);
        bundle.putString("illustrationUuid", illustrationUuid);
        bundle.putString("illustrationName", illustrationName);
        bundle.putString("introduction", introduction);
        bundle.putString("cover", cover);
        bundle.putInt("visitedCount", visitedCount);
        bundle.putInt("collectedCount", collectedCount);
        bundle.putString("userUid", userUid);
        bundle.putString("nickName", nickName);

        // Everything goes into one bundle, so CREATOR reads exactly one bundle back.
        dest.writeBundle(bundle);
    }

    public static final Creator<IllustrationItem> CREATOR = new Creator<IllustrationItem>() {
        @Override
        public IllustrationItem createFromParcel(Parcel source) {
            // No class loader is passed, which is enough because the bundle contains only ints and
            // strings.
            Bundle bundle = source.readBundle();
            IllustrationItem model = new IllustrationItem();
            // Keys mirror writeToParcel one to one. A key that was never written reads back as 0
            // or null rather than throwing.
            model.setLikeStatus(bundle.getInt("likeStatus"));
            model.setWorkTypeId(bundle.getInt("workTypeId"));
            model.setIllustrationUuid(bundle.getString("illustrationUuid"));
            model.setIllustrationName(bundle.getString("illustrationName"));
            model.setIntroduction(bundle.getString("introduction"));
            model.setCover(bundle.getString("cover"));
            model.setVisitedCount(bundle.getInt("visitedCount"));
            model.setCollectedCount(bundle.getInt("collectedCount"));
            model.setUserUid(bundle.getString("userUid"));
            model.setNickName(bundle.getString("nickName"));

            return model;
        }

        @Override
        public IllustrationItem[] newArray(int size) {
            // Slots start null, and the framework fills them through createFromParcel.
            return new IllustrationItem[size];
        }
    };

    /**
     * Unlike ArticleItem's factory, this takes the record itself rather than a nested item type.
     * The type id is always 4 and the introduction always the empty string. A null record throws
     * NullPointerException at the first getter.
     */
    public static final IllustrationItem createWorkItem(
            HomePageIllustrationInfo item
    ) {
        IllustrationItem model = new IllustrationItem();
        model.setLikeStatus(item.getLike_status());
        model.setWorkTypeId(4);
        model.setIllustrationUuid(item.getIllustration_uuid());
        model.setIllustrationName(item.getName());
        model.setIntroduction("");
        model.setCover(item.getCover());
        model.setVisitedCount(item.getVisited_count());
        model.setCollectedCount(item.getCommented_count());
        model.setUserUid(item.getUser_uid());
        model.setNickName(item.getNick_name());
        return model;
    }
}
