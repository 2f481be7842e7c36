/*
 * Holds one page request over the reader's own articles, filled through setters only. If
 * article_status is never set it stays 0, which is neither the -1 nor the -2 filter value.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Paging of the own articles; article_status -1 means all, -2 drafts.
 */
public class ProfileMyArticleBO {

    private int per_page;
    private int current_page;
    private int article_status;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setArticle_status(int article_status) {
        this.article_status = article_status;
    }
}
