/*
 * Query for one page of articles filtered by a first-level and a second-level category, where 0 on
 * either level means that level is not selected. It is Parcelable: writeToParcel puts the four
 * ints into a Bundle keyed by field name, and CREATOR reads them back through the setters. A round
 * trip therefore keeps every value.
 */
package com.pelrovik.pbx.ns.dataobject.body;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SearchArticleByCategoryBO implements Parcelable {
    private int article_category_id;//文章一级分类ID、0为不选择
    private int article_sub_category_id;//文章二级分类ID、0为不选择
    private int current_page;
    private int per_page;

    public int getArticle_category_id(int article_category_id) {
        return this.article_category_id;
    }

    public void setArticle_category_id(int article_category_id) {
        this.article_category_id = article_category_id;
    }

    public int getArticle_sub_category_id(int article_sub_category_id) {
        return this.article_sub_category_id;
    }

    public void setArticle_sub_category_id(int article_sub_category_id) {
        this.article_sub_category_id = article_sub_category_id;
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four values are ints, so each goes in with putInt and comes out with getInt. A key
        // absent on reading returns 0, which here also means no category is selected.
        Bundle bundle=new Bundle();
        bundle.putInt("article_category_id",article_category_id);
        bundle.putInt("article_sub_category_id",article_sub_category_id);
        bundle.putInt("current_page",current_page);
        bundle.putInt("per_page",per_page);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The framework finds this field by its exact name CREATOR, so it must stay public static.
     */
    public static final Creator<SearchArticleByCategoryBO> CREATOR=new Creator<SearchArticleByCategoryBO>(){

        @Override
        public SearchArticleByCategoryBO createFromParcel(Parcel source) {
            Bundle bundle=source.readBundle();
            // The object is built with the no-argument constructor and then filled through the
            // setters. Any logic added to a setter would also run on unparcelling.
            SearchArticleByCategoryBO searchArticleByCategoryBO=new SearchArticleByCategoryBO();
            searchArticleByCategoryBO.setArticle_category_id(bundle.getInt("article_category_id"));
            searchArticleByCategoryBO.setArticle_sub_category_id(bundle.getInt("article_sub_category_id"));
            searchArticleByCategoryBO.setCurrent_page(bundle.getInt("current_page"));
            searchArticleByCategoryBO.setPer_page(bundle.getInt("per_page"));
            return searchArticleByCategoryBO;
        }

        @Override
        public SearchArticleByCategoryBO[] newArray(int size) {
            return new SearchArticleByCategoryBO[size];
        }
    };
}
