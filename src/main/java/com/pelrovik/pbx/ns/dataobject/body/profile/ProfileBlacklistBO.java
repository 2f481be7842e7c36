/*
 * Write-only request body; the two paging numbers default to 0 and keyword to null until set.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Paging of the own blacklist, optionally narrowed by keyword.
 */
public class ProfileBlacklistBO {

    private int current_page;
    private int per_page;
    /**
     * Stays null unless setKeyword is called.
     */
    private String keyword;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
