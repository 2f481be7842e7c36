/*
 * Full search request. It holds filters on work format, work category, illustration category and
 * content type, plus the keyword, sort order, download type, user title type, the caller's login
 * flag and uid, a data type selector and a page window. It is Parcelable so a configured search
 * can be handed between Android components. writeToParcel stores all thirteen fields in one Bundle
 * keyed by field name, and CREATOR rebuilds an instance by reading each key back through its
 * setter.
 */
package com.pelrovik.pbx.ns.dataobject.body;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SearchBO implements Parcelable {
    /**
     * The format and category ids are separate filters, and 0 on any of them leaves that filter
     * unselected. A new SearchBO with nothing set therefore asks for every format with no category
     * chosen.
     */
    private int work_format_id;//作品类型，0为默认（全部），5漫画，3文章，1商品，6视频
    private int work_category_id;//作品分类，0不选择，1为设计，2为绘画，3为立体，4为摄影
    private int illustration_category_id;//漫画分类ID，0为不选择，3同人，4投稿
    private int illustration_content_type_id;//内容分类，0为默认、不选择、1国漫，2日漫

    private int is_login;//是否需要登陆，1需要登陆，后台会解析用户登陆信息
    private String user_uid;//用户UID
    private int type;//数据类型1热搜词2猜你想搜
    /**
     * keyword is a String and may stay null; it is carried as is, without trimming.
     */
    private String keyword;
    private int sort_by;//排序1最新，2综合，3热门
    private int download_type;//5：免费作品1：付费作品
    private int user_title_type_id;//用户身份类型，传0

    private int current_page;//当前页码
    /**
     * With per_page at 20, current_page picks which block of twenty results is requested.
     */
    private int per_page;//每页分页，当前传20

    public int getWork_format_id() {
        return work_format_id;
    }

    public void setWork_format_id(int work_format_id) {
        this.work_format_id = work_format_id;
    }

    public int getWork_category_id() {
        return work_category_id;
    }

    public void setWork_category_id(int work_category_id) {
        this.work_category_id = work_category_id;
    }

    public int getIllustration_category_id() {
        return illustration_category_id;
    }

    public void setIllustration_category_id(int illustration_category_id) {
        this.illustration_category_id = illustration_category_id;
    }

    public int getIllustration_content_type_id() {
        return illustration_content_type_id;
    }

    public void setIllustration_content_type_id(int illustration_content_type_id) {
        this.illustration_content_type_id = illustration_content_type_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every int goes in with putInt and both Strings with putString. The key names must match
        // those read in CREATOR exactly, since a mismatch reads back 0 or null without any error.
        Bundle bundle = new Bundle();
        bundle.putInt("work_format_id", work_format_id);
        bundle.putInt("work_category_id", work_category_id);
        bundle.putInt("illustration_category_id", illustration_category_id);
        bundle.putInt("illustration_content_type_id", illustration_content_type_id);
        bundle.putInt("is_login", is_login);
        bundle.putString("user_uid", user_uid);
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        bundle.putInt("sort_by", sort_by);
        bundle.putInt("download_type", download_type);
        bundle.putInt("user_title_type_id", user_title_type_id);
        bundle.putInt("current_page", current_page);
        bundle.putInt("per_page", per_page);

        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must remain a public static field named CREATOR so the framework can rebuild a SearchBO.
     */
    public static final Creator<SearchBO> CREATOR = new Creator<SearchBO>() {
        @Override
        public SearchBO createFromParcel(Parcel source) {
            Bundle bundle = source.readBundle();
            SearchBO searchBO = new SearchBO();
            // The read order differs from the write order, with work_category_id read before
            // work_format_id. This is harmless because Bundle lookups go by key, not by position.
            searchBO.setWork_category_id(bundle.getInt("work_category_id"));
            searchBO.setWork_format_id(bundle.getInt("work_format_id"));
            searchBO.setIllustration_category_id(bundle.getInt("illustration_category_id"));
            searchBO.setIllustration_content_type_id(bundle.getInt("illustration_content_type_id"));
            searchBO.setIs_login(bundle.getInt("is_login"));
            searchBO.setUser_uid(bundle.getString("user_uid"));
            searchBO.setType(bundle.getInt("type"));
            searchBO.setKeyword(bundle.getString("keyword"));
            searchBO.setSort_by(bundle.getInt("sort_by"));
            searchBO.setDownload_type(bundle.getInt("download_type"));
            searchBO.setUser_title_type_id(bundle.getInt("user_title_type_id"));
            searchBO.setCurrent_page(bundle.getInt("current_page"));
            searchBO.setPer_page(bundle.getInt("per_page"));

            return searchBO;
        }

        @Override
        public SearchBO[] newArray(int size) {
            return new SearchBO[size];
        }
    };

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSort_by() {
        return sort_by;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }

    public int getDownload_type() {
        return download_type;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    public int getUser_title_type_id() {
        return user_title_type_id;
    }

    public void setUser_title_type_id(int user_title_type_id) {
        this.user_title_type_id = user_title_type_id;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
