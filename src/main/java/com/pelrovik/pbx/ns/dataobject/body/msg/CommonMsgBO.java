package com.pelrovik.pbx.ns.dataobject.body.msg;

/**
 * Paging of a notification list. last_read_time is the time the list was last read, as the server
 * sent it.
 */
public class CommonMsgBO {

    private int current_page;
    private int per_page;
    private String last_read_time;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setLast_read_time(String last_read_time) {
        this.last_read_time = last_read_time;
    }
}
