/*
 * Maps one article category from JSON. sub_category holds more objects of this same class, so a
 * full category tree arrives in one pass. level, parent_id and sort_order place a node in that
 * tree. Only the id and name have getters, while every field has a setter.
 */
package com.pelrovik.pbx.ns.dataobject.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An article category; sub_category holds the categories under it.
 */
public class ArticleCategoiesObject {

    @Expose
    @SerializedName("article_category_id")
    private int article_category_id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * level and parent_id come with each node, so a node's depth and parent can be read from it
     * directly, without walking the tree.
     */
    @Expose
    @SerializedName("level")
    private int level;

    @Expose
    @SerializedName("parent_id")
    private int parent_id;

    @Expose
    @SerializedName("sort_order")
    private int sort_order;

    /**
     * Starts empty, so a leaf sent without "sub_category" yields an empty list. setSub_category
     * can replace it, even with null.
     */
    @Expose
    @SerializedName("sub_category")
    private List<ArticleCategoiesObject> sub_category = new ArrayList<>();

    public int getArticle_category_id() {
        return article_category_id;
    }

    public void setArticle_category_id(int article_category_id) {
        this.article_category_id = article_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * icon, level, parent_id, sort_order and sub_category have setters but no getters in this
     * class.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public void setSub_category(List<ArticleCategoiesObject> sub_category) {
        this.sub_category = sub_category;
    }
}
