/*
 * Holds one notification record as Gson maps it. A flat header of type, type_description, id,
 * created_at, title and read_status sits beside a nested DetailsInfo, which Gson fills from the
 * "details" JSON object. DetailsInfo declares keys for several kinds of payload, and any key a
 * given payload lacks stays null or 0. Callers therefore read only the details fields that fit the
 * type in hand. Gson builds both levels by reflection, and the accessors only copy values, so no
 * call order is needed.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemNotificationObject {

    /**
     * type and type_description are separate keys, and nothing here keeps them consistent. A
     * missing type reads as 0.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("type_description")
    @Expose
    private String type_description;
    /**
     * id is an int, so a value beyond 2147483647 in the JSON fails the parse rather than wrapping.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * created_at is kept as the raw string, and this class does no date parsing.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * An absent read_status is 0, indistinguishable from an explicit 0.
     */
    @SerializedName("read_status")
    @Expose
    private int read_status;
    /**
     * When the "details" key is missing or JSON null, this field stays null, so getDetails() can
     * return null and callers need a check before reading inner fields. A non-object value here
     * makes Gson throw.
     */
    @SerializedName("details")
    @Expose
    private DetailsInfo details;

    /**
     * The getters and setters below touch only their own field, with no checks.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_description() {
        return type_description;
    }

    public void setType_description(String type_description) {
        this.type_description = type_description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public DetailsInfo getDetails() {
        return details;
    }

    public void setDetails(DetailsInfo details) {
        this.details = details;
    }



    /**
     * DetailsInfo is static, so Gson can create it with no enclosing SystemNotificationObject. It
     * has no link to the outer object's fields. Its keys cover several payload kinds at once, so
     * most of them are null or 0 in any one record.
     */
    public static class DetailsInfo {

        /**
         * illustration_uuid, like the other String fields here, is null when the payload lacks its
         * key.
         */
        @SerializedName("illustration_uuid")
        @Expose
        private String illustration_uuid;
        @SerializedName("reason")
        @Expose
        private String reason;
        /**
         * result is an int, so a missing key reads as 0. Its codes are not defined in this class.
         */
        @SerializedName("result")
        @Expose
        private int result;
        /**
         * user_id and work_id are Strings, so a JSON number such as 15 arrives as "15".
         */
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("work_id")
        @Expose
        private String work_id;
        @SerializedName("work_name")
        @Expose
        private String work_name;
        /**
         * work_type_id is an int and needs a number or a numeric string. Any other value fails the
         * parse of the whole notification.
         */
        @SerializedName("work_type_id")
        @Expose
        private int work_type_id;
        @SerializedName("work_uuid")
        @Expose
        private String work_uuid;
        /**
         * detail, image, link_url, name and official_news_type are stored as given. link_url is
         * not checked as a URL here.
         */
        @SerializedName("detail")
        @Expose
        private String detail;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("link_url")
        @Expose
        private String link_url;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("official_news_type")
        @Expose
        private String official_news_type;
        /**
         * report_target_type_id reads as 0 when absent.
         */
        @SerializedName("report_target_type_id")
        @Expose
        private int report_target_type_id;
        /**
         * article_comment_content, work_comment_content and illustration_comment_content are
         * independent keys, and a payload may fill any one of them or none.
         */
        @SerializedName("article_comment_content")
        @Expose
        private String article_comment_content;
        @SerializedName("work_comment_content")
        @Expose
        private String work_comment_content;
        @SerializedName("illustration_comment_content")
        @Expose
        private String illustration_comment_content;
        /**
         * work_target_user_nick_name and work_target_user_uid are separate keys and can be set
         * independently.
         */
        @SerializedName("work_target_user_nick_name")
        @Expose
        private String work_target_user_nick_name;
        @SerializedName("work_target_user_uid")
        @Expose
        private String work_target_user_uid;
        @SerializedName("message_content")
        @Expose
        private String message_content;
        /**
         * disable_days is a String, so a JSON number such as 7 arrives as "7". Any arithmetic on
         * it needs the caller to parse it, and the parse fails on non-numeric text.
         */
        @SerializedName("disable_days")
        @Expose
        private String disable_days;
        @SerializedName("article_uuid")
        @Expose
        private String article_uuid;
        @SerializedName("reply_content")
        @Expose
        private String reply_content;
        /**
         * This title is the "title" key inside "details". Gson keeps it apart from the outer title
         * because the two sit at different nesting levels.
         */
        @SerializedName("title")
        @Expose
        private String title;

        /**
         * The accessors below copy single fields in and out with no validation or side effects.
         */
        public String getIllustration_uuid() {
            return illustration_uuid;
        }

        public void setIllustration_uuid(String illustration_uuid) {
            this.illustration_uuid = illustration_uuid;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getWork_id() {
            return work_id;
        }

        public void setWork_id(String work_id) {
            this.work_id = work_id;
        }

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public int getWork_type_id() {
            return work_type_id;
        }

        public void setWork_type_id(int work_type_id) {
            this.work_type_id = work_type_id;
        }

        public String getWork_uuid() {
            return work_uuid;
        }

        public void setWork_uuid(String work_uuid) {
            this.work_uuid = work_uuid;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfficial_news_type() {
            return official_news_type;
        }

        public void setOfficial_news_type(String official_news_type) {
            this.official_news_type = official_news_type;
        }

        public int getReport_target_type_id() {
            return report_target_type_id;
        }

        public void setReport_target_type_id(int report_target_type_id) {
            this.report_target_type_id = report_target_type_id;
        }

        public String getArticle_comment_content() {
            return article_comment_content;
        }

        public void setArticle_comment_content(String article_comment_content) {
            this.article_comment_content = article_comment_content;
        }

        public String getWork_comment_content() {
            return work_comment_content;
        }

        public void setWork_comment_content(String work_comment_content) {
            this.work_comment_content = work_comment_content;
        }

        public String getIllustration_comment_content() {
            return illustration_comment_content;
        }

        public void setIllustration_comment_content(String illustration_comment_content) {
            this.illustration_comment_content = illustration_comment_content;
        }

        public String getWork_target_user_nick_name() {
            return work_target_user_nick_name;
        }

        public void setWork_target_user_nick_name(String work_target_user_nick_name) {
            this.work_target_user_nick_name = work_target_user_nick_name;
        }

        public String getWork_target_user_uid() {
            return work_target_user_uid;
        }

        public void setWork_target_user_uid(String work_target_user_uid) {
            this.work_target_user_uid = work_target_user_uid;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getDisable_days() {
            return disable_days;
        }

        public void setDisable_days(String disable_days) {
            this.disable_days = disable_days;
        }

        public String getArticle_uuid() {
            return article_uuid;
        }

        public void setArticle_uuid(String article_uuid) {
            this.article_uuid = article_uuid;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
