/*
 * Holds one message dialogue id as an int, so an unset id reads as 0 rather than null.
 */
package com.pelrovik.pbx.ns.dataobject.body.msg;

public class DeleteMessageBO{
    private int message_dialogue_id;

    public int getMessage_dialogue_id() {
        return message_dialogue_id;
    }

    public void setMessage_dialogue_id(int message_dialogue_id) {
        this.message_dialogue_id = message_dialogue_id;
    }
}
