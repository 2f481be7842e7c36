/*
 * Holds one message record as Gson reads and writes it. Each field is bound to the JSON key named
 * in its @SerializedName, so Java field or getter names can change without changing the wire
 * format. Gson fills the fields by reflection, and the getters and setters only copy values in and
 * out, so no state is shared and no call order is needed. A key missing from the JSON leaves an
 * int at 0 and a String at null. Every field carries @Expose, so a Gson built to skip unexposed
 * fields still reads and writes all of them.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one lets Gson create an instance before
 * it assigns the fields.
 */
public class MessageContentObject {

    /**
     * Default Gson output drops a String key whose value is null, while every int field below is
     * written even when it is 0.
     */
    @SerializedName("account_authentication")
    @Expose
    private String account_authentication;
    @SerializedName("message_id")
    @Expose
    private int message_id;
    @SerializedName("message_dialogue_id")
    @Expose
    private int message_dialogue_id;
    /**
     * sender_id and receiver_id are int here, but MessageObject keeps sender_id as a String, so
     * copying between the two classes needs an explicit conversion. Gson reads a quoted numeric
     * string such as "42" into an int, but a non-numeric value fails the whole parse.
     */
    @SerializedName("sender_id")
    @Expose
    private int sender_id;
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
     * readed_at, created_at and recalled_at stay as the raw JSON strings, and nothing in this
     * class parses or checks their format.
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
    /**
     * time_stamp is a 32-bit int, so values up to 2147483647 fit. A count such as 1700000000000 is
     * out of range, and Gson rejects it with a syntax error instead of truncating it.
     */
    @SerializedName("time_stamp")
    @Expose
    private int time_stamp;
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
     * An absent show_time key reads as 0, so the field cannot tell a missing value from an
     * explicit 0.
     */
    @SerializedName("show_time")
    @Expose
    private int show_time;

    /**
     * The accessors below read or assign only their own field and do no checking. Setting a String
     * to null makes default Gson output leave that key out.
     */
    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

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

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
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

    public int getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(int time_stamp) {
        this.time_stamp = time_stamp;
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

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }


}
