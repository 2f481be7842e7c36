/*
 * Holds the fields of one work as a mutable bean that can move between Android components as a
 * Parcelable. The static createWorkItem overloads copy fields from a search result or from a
 * home-page model or motion entry. writeToParcel packs all thirteen fields into one Bundle keyed
 * by field name, and CREATOR reads the same keys back, so the two key lists must stay identical.
 * Order inside the Bundle does not matter, but a key renamed on only one side comes back as 0 for
 * an int or null for a string.
 */
package com.pelrovik.pbx.ui.pages.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.SearchObject;

public class WorkItem implements Parcelable {

    /**
     * Not filled by the search-result factory, so items built there keep the default 0.
     */
    private int likeStatus;
    /**
     * The two home-page factories store -1 here instead of a value from the source item.
     */
    private int workId;
    private int workTypeId; //3D =1，动捕 = 2，文章 = 3，绘图 = 4
    private String workUuid;
    private String workName;
    /**
     * Set to an empty string, not null, when the item is built from a home-page entry.
     */
    private String introduction;
    private String cover;
    private int visitedCount;
    private int downloadedCount;
    private int collectedCount;
    /**
     * Set to -1 by the home-page factories and copied from the source only for search results.
     */
    private int downloadType;
    private String userUid;
    private String nickName;

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkUuid() {
        return workUuid;
    }

    public void setWorkUuid(String workUuid) {
        this.workUuid = workUuid;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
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

    public int getDownloadedCount() {
        return downloadedCount;
    }

    public void setDownloadedCount(int downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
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

    /**
     * Returns 0 because the parcel carries no file descriptors; only the Bundle below is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a single Bundle rather than raw fields, so reading looks values up by key and does
     * not depend on write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putInt("likeStatus", this.likeStatus);
        bundle.putInt("workId", this.workId);
        bundle.putInt("workTypeId", this.workTypeId);
        bundle.putString("workUuid", this.workUuid);
        bundle.putString("workName", this.workName);
        bundle.putString("introduction", this.introduction);
        bundle.putString("cover", this.cover);
        bundle.putInt("visitedCount", this.visitedCount);
        bundle.putInt("downloadedCount", this.downloadedCount);
        bundle.putInt("collectedCount", this.collectedCount);
        bundle.putInt("downloadType", this.downloadType);
        bundle.putString("userUid", this.userUid);
        bundle.putString("nickName", this.nickName);
        dest.writeBundle(bundle);
    }

    /**
     * Android looks this static field up by name when unparcelling; createFromParcel rebuilds the
     * item through the setters using the keys written above.
     */
    public static final Parcelable.Creator<WorkItem> CREATOR = new Parcelable.Creator<WorkItem>() {
        public WorkItem createFromParcel(Parcel in) {
            WorkItem item = new WorkItem();
            // Bundle lookups give 0 or null for absent keys, so a parcel missing one of these keys
            // still yields an item instead of failing.
            Bundle b = in.readBundle();
            item.setLikeStatus(b.getInt("likeStatus"));
            item.setWorkId(b.getInt("workId"));
            item.setWorkTypeId(b.getInt("workTypeId"));
            item.setWorkUuid(b.getString("workUuid"));
            item.setWorkName(b.getString("workName"));
            item.setIntroduction(b.getString("introduction"));
            item.setCover(b.getString("cover"));
            item.setVisitedCount(b.getInt("visitedCount"));
            item.setDownloadedCount(b.getInt("downloadedCount"));
            item.setCollectedCount(b.getInt("collectedCount"));
            item.setDownloadType(b.getInt("downloadType"));
            item.setUserUid(b.getString("userUid"));
            item.setNickName(b.getString("nickName"));
            return item;
        }

        // Returns an array of the requested length with every slot null, as the Parcelable
        // contract expects for typed arrays.
        public WorkItem[] newArray(int size) {
            return new WorkItem[size];
        }
    };

    /**
     * Copies every field except likeStatus from a search result, so likeStatus stays 0 whatever
     * the search item holds.
     */
    public static final WorkItem createWorkItem(SearchObject.SearchItem item){
        WorkItem newItem = new WorkItem();
        newItem.setWorkId(item.getWork_id());
        newItem.setWorkTypeId(item.getWork_type_id());
        newItem.setWorkUuid(item.getWork_uuid());
        newItem.setWorkName(item.getWork_name());
        newItem.setIntroduction(item.getIntroduction());
        newItem.setCover(item.getCover());
        newItem.setVisitedCount(item.getVisited_count());
        newItem.setDownloadedCount(item.getDownloaded_count());
        newItem.setCollectedCount(item.getCollected_count());
        newItem.setDownloadType(item.getDownload_type());
        newItem.setUserUid(item.getUser_uid());
        newItem.setNickName(item.getNick_name());
        return newItem;
    }

    /**
     * Builds from a home-page model entry: workId and downloadType become -1, introduction becomes
     * an empty string, the name comes from getName, and the remaining fields come from the entry's
     * getters.
     */
    public static final WorkItem createWorkItem(HomePageInfo.ModelDataItem item){
        WorkItem newItem = new WorkItem();
        newItem.setLikeStatus(item.getLike_status());
        newItem.setWorkId(-1);
        newItem.setWorkTypeId(item.getWork_type_id());
        newItem.setWorkUuid(item.getWork_uuid());
        newItem.setWorkName(item.getName());
        newItem.setIntroduction("");
        newItem.setCover(item.getCover());
        newItem.setVisitedCount(item.getVisited_count());
        newItem.setDownloadedCount(item.getDownloaded_count());
        newItem.setCollectedCount(item.getCommented_count());
        newItem.setDownloadType(-1);
        newItem.setUserUid(item.getUser_uid());
        newItem.setNickName(item.getNick_name());
        return newItem;
    }

    /**
     * Uses the same field mapping, line for line, as the ModelDataItem overload, including the -1
     * values and the empty introduction.
     */
    public static final WorkItem createWorkItem(HomePageInfo.MotionDataItem item){
        WorkItem newItem = new WorkItem();
        newItem.setLikeStatus(item.getLike_status());
        newItem.setWorkId(-1);
        newItem.setWorkTypeId(item.getWork_type_id());
        newItem.setWorkUuid(item.getWork_uuid());
        newItem.setWorkName(item.getName());
        newItem.setIntroduction("");
        newItem.setCover(item.getCover());
        newItem.setVisitedCount(item.getVisited_count());
        newItem.setDownloadedCount(item.getDownloaded_count());
        newItem.setCollectedCount(item.getCommented_count());
        newItem.setDownloadType(-1);
        newItem.setUserUid(item.getUser_uid());
        newItem.setNickName(item.getNick_name());
        return newItem;
    }
}
