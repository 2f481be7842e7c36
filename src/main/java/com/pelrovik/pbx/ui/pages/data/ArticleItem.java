/*
 * Article summary model that can move between Android components as a Parcelable. All fields are
 * written into one Bundle under string keys and read back by CREATOR under the same keys. Because
 * values are looked up by key, write order and read order need not match, but each key must be
 * spelled the same in both places. createWorkItem builds an instance from a home page article
 * record, using a fixed type id and an empty introduction.
 */
package com.pelrovik.pbx.ui.pages.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;

/**
 * Plain mutable bean. Fields stay 0 or null until set, and no setter checks its value.
 */
public class ArticleItem implements Parcelable {
    private int likeStatus; // 点赞状态
    private int workTypeId; // 创作品种类
    private String articleUuid; // 创作品uuid
    private String articleName; //创作品名字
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

    public String getArticleUuid() {
        return articleUuid;
    }

    public void setArticleUuid(String articleUuid) {
        this.articleUuid = articleUuid;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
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
        // Returns 0 because only ints and strings are written and no file descriptors are
        // involved.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Packing the fields into one Bundle means a new field needs a put here and a matching get
        // in CREATOR. If the get is forgotten, the value silently reads back as 0 or null instead
        // of failing.
        Bundle bundle = new Bundle();
        bundle.putInt("likeStatus", likeStatus);
        bundle.putInt("workTypeId", workTypeId);
        bundle.putString("articleUuid", articleUuid);
        bundle.putString("articleName", articleName);
        bundle.putString("introduction", introduction);
        bundle.putString("cover", cover);
        bundle.putInt("visitedCount", visitedCount);
        bundle.putInt("collectedCount", collectedCount);
        bundle.putString("userUid", userUid);
        bundle.putString("nickName", nickName);

        // The whole model goes into the parcel as a single bundle, so createFromParcel must read
        // exactly one bundle back.
        dest.writeBundle(bundle);
    }

    public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel source) {
            // readBundle is called without a class loader. This works because the bundle holds
            // only ints and strings.
            Bundle bundle = source.readBundle();
            ArticleItem model = new ArticleItem();
            // Each get uses the same key as the matching put in writeToParcel. An absent key
            // yields 0 for ints and null for strings.
            model.setLikeStatus(bundle.getInt("likeStatus"));
            model.setWorkTypeId(bundle.getInt("workTypeId"));
            model.setArticleUuid(bundle.getString("articleUuid"));
            model.setArticleName(bundle.getString("articleName"));
            model.setIntroduction(bundle.getString("introduction"));
            model.setCover(bundle.getString("cover"));
            model.setVisitedCount(bundle.getInt("visitedCount"));
            model.setCollectedCount(bundle.getInt("collectedCount"));
            model.setUserUid(bundle.getString("userUid"));
            model.setNickName(bundle.getString("nickName"));

            return model;
        }

        @Override
        public ArticleItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            return new ArticleItem[size];
        }
    };
    /**
     * Copies the source record field by field. The type id is always 3 and the introduction is
     * always the empty string, whatever the source holds. A null item throws NullPointerException
     * on the first getter.
     */
    public static final ArticleItem createWorkItem(
            HomePageArticleInfo.ArticleItem item
    ) {
        ArticleItem model = new ArticleItem();
        model.setLikeStatus(item.getLike_status());
        model.setWorkTypeId(3);
        model.setArticleUuid(item.getArticle_uuid());
        model.setArticleName(item.getName());
        model.setIntroduction("");
        model.setCover(item.getCover());
        model.setVisitedCount(item.getVisited_count());
        // collectedCount takes the source's liked count.
        model.setCollectedCount(item.getLiked_count());
        model.setUserUid(item.getUser_uid());
        model.setNickName(item.getNick_name());
        return model;
    }
}
