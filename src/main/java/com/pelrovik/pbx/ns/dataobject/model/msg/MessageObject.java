/*
 * Holds one message entry in the form Gson maps to and from JSON, with every key fixed by
 * @SerializedName and every field marked @Expose. It shares most keys with MessageContentObject,
 * adds unread_count, and has no time_stamp or show_time. It also types sender_id as a String
 * rather than an int. Fields are set by reflection or through the plain setters, and no method
 * depends on another.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageObject {

    /**
     * A missing key leaves each int field below at 0, and no flag records whether the value was
     * present.
     */
    @SerializedName("message_id")
    @Expose
    private int message_id;
    @SerializedName("message_dialogue_id")
    @Expose
    private int message_dialogue_id;
    /**
     * sender_id is a String, and Gson's String reading also accepts a JSON number, so 42 and "42"
     * both arrive as "42". A JSON object or array here fails the parse. receiver_id stays an int,
     * so the two ids need conversion before they are compared.
     */
    @SerializedName("sender_id")
    @Expose
    private String sender_id;
    @SerializedName("sender_uid")
    @Expose
    private String sender_uid;
    @SerializedName("receiver_id")
    @Expose
    private int receiver_id;
    @SerializedName("receiver_uid")
    @Expose
    private String receiver_uid;
    @SerializedName("message_content_id")
    @Expose
    private int message_content_id;
    @SerializedName("message_content")
    @Expose
    private String message_content;
    @SerializedName("message_status")
    @Expose
    private int message_status;
    /**
     * readed_at, created_at and recalled_at are kept as unparsed strings, and a missing key leaves
     * them null.
     */
    @SerializedName("readed_at")
    @Expose
    private String readed_at;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("message_content_status")
    @Expose
    private int message_content_status;
    @SerializedName("recalled_at")
    @Expose
    private String recalled_at;
    @SerializedName("talker_uid")
    @Expose
    private String talker_uid;
    @SerializedName("nick_name")
    @Expose
    private String nick_name;
    @SerializedName("headimg")
    @Expose
    private String headimg;
    /**
     * unread_count reads as 0 when the key is absent, the same as an explicit 0.
     */
    @SerializedName("unread_count")
    @Expose
    private int unread_count;
    /**
     * With default Gson settings, a null account_authentication is left out of serialized output.
     */
    @SerializedName("account_authentication")
    @Expose
    private String account_authentication;

    /**
     * The getters and setters below copy single fields with no checks or side effects.
     */
    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getMessage_dialogue_id() {
        return message_dialogue_id;
    }

    public void setMessage_dialogue_id(int message_dialogue_id) {
        this.message_dialogue_id = message_dialogue_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_uid() {
        return sender_uid;
    }

    public void setSender_uid(String sender_uid) {
        this.sender_uid = sender_uid;
    }

    public int getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getReceiver_uid() {
        return receiver_uid;
    }

    public void setReceiver_uid(String receiver_uid) {
        this.receiver_uid = receiver_uid;
    }

    public int getMessage_content_id() {
        return message_content_id;
    }

    public void setMessage_content_id(int message_content_id) {
        this.message_content_id = message_content_id;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public int getMessage_status() {
        return message_status;
    }

    public void setMessage_status(int message_status) {
        this.message_status = message_status;
    }

    public String getReaded_at() {
        return readed_at;
    }

    public void setReaded_at(String readed_at) {
        this.readed_at = readed_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getMessage_content_status() {
        return message_content_status;
    }

    public void setMessage_content_status(int message_content_status) {
        this.message_content_status = message_content_status;
    }

    public String getRecalled_at() {
        return recalled_at;
    }

    public void setRecalled_at(String recalled_at) {
        this.recalled_at = recalled_at;
    }

    public String getTalker_uid() {
        return talker_uid;
    }

    public void setTalker_uid(String talker_uid) {
        this.talker_uid = talker_uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }



}
