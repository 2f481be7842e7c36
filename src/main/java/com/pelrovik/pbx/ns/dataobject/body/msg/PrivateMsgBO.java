/*
 * Write-only request body with two paging numbers; either one stays 0 unless its setter is called.
 */
package com.pelrovik.pbx.ns.dataobject.body.msg;

/**
 * Paging of the own conversation list.
 */
public class PrivateMsgBO {

    private int current_page;
    private int per_page;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
