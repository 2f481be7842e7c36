package com.pelrovik.pbx.ns.dataobject.body.msg;

/**
 * Marks the messages from talker_uid as read.
 */
public class MsgReadBO {

    private String talker_uid;

    public void setTalker_uid(String talker_uid) {
        this.talker_uid = talker_uid;
    }
}
