/*
 * Write-only request body: it has setters and no getters, so an unset page or size stays 0 and an
 * unset uid stays null.
 */
package com.pelrovik.pbx.ns.dataobject.body.msg;

/**
 * Paging of the conversation with talker_uid.
 */
public class MsgContentBO {

    /**
     * Names the other party of the conversation.
     */
    private String talker_uid;
    private int current_page;
    private int per_page;

    public void setTalker_uid(String talker_uid) {
        this.talker_uid = talker_uid;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
