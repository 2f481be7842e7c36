package com.pelrovik.pbx.ns.dataobject.body.msg;

/**
 * A private message: its text and the uid of the user it goes to.
 */
public class SendPrivateMsgBO {

    private String receiver_uid;
    private String message_content;

    public void setReceiver_uid(String receiver_uid) {
        this.receiver_uid = receiver_uid;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }
}
