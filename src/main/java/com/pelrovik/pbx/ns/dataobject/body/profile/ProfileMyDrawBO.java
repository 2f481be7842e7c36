/*
 * Holds one page request over the reader's own illustrations, filled through setters only. If
 * illustration_status is never set it stays 0, which matches neither the -1 nor the -2 filter
 * value.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Paging of the own illustrations; illustration_status -1 means all, -2 drafts.
 */
public class ProfileMyDrawBO {

    private int per_page;
    private int current_page;
    private int illustration_status;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setIllustration_status(int illustration_status) {
        this.illustration_status = illustration_status;
    }
}
