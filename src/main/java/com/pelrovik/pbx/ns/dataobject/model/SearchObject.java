package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.WorkItemObject;

/**
 * One page of work search results.
 */
public class SearchObject extends CommonInfo<SearchObject.SearchItem> {

    /**
     * A found work: the keys of WorkItemObject plus the comment count and whether the reader likes
     * it.
     */
    public static class SearchItem extends WorkItemObject {

        @Expose
        @SerializedName("comment_count")
        private int comment_count;

        @Expose
        @SerializedName("like_status")
        private int like_status;

        public int getComment_count() {
            return comment_count;
        }

        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
        }
    }
}
