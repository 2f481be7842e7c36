/*
 * Holds the full detail of one work as Gson reads it from a JSON object whose keys match the
 * @SerializedName values, with static nested classes for tags, render data and download rules.
 * Gson writes the fields by reflection, and the getters and setters only read and write them; no
 * method here computes, converts or checks a value. Flags and counts are plain ints, strings and
 * nested objects stay null unless their key is present, and the lists start empty. Every field
 * carries @Expose, so a Gson built to skip fields without it still fills all of them.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor, so the list initializers
 * run first; any key absent from the JSON keeps that initializer or the Java default.
 */
public class WorkItemDetail {
    /**
     * As a primitive, a missing key or a JSON null leaves 0, so an id of 0 cannot be told apart
     * from an absent one.
     */
    @SerializedName("work_id")
    @Expose
    private int work_id;
    @SerializedName("work_type_id")
    @Expose
    private int work_type_id;
    /**
     * String id kept alongside the numeric work_id; null when the key is missing.
     */
    @SerializedName("work_uuid")
    @Expose
    private String work_uuid;
    /**
     * Stored as an int, so the JSON must carry a number (Gson also accepts a quoted number); a
     * boolean under this key makes parsing fail.
     */
    @SerializedName("is_scene")
    @Expose
    private int is_scene;
    @SerializedName("work_name")
    @Expose
    private String work_name;
    @SerializedName("introduction")
    @Expose
    private String introduction;
    /**
     * Kept as the raw string sent; nothing here parses or checks it.
     */
    @SerializedName("cover")
    @Expose
    private String cover;
    //原视频链接
    @SerializedName("bilibili_url")
    @Expose
    private String bilibili_url;
    /**
     * 视频预览信息
     */
    @SerializedName("preview_images")
    @Expose
    private List<String> preview_images = new ArrayList<String>();

    /**
     * 动作模块个数
     */
    @SerializedName("work_motion_count")
    @Expose
    private int work_motion_count;

    /**
     * 模型模块个数
     */
    @SerializedName("work_model_count")
    @Expose
    private int work_model_count;

    /**
     * 插画模块个数
     */
    @SerializedName("illustration_count")
    @Expose
    private int illustration_count;

    /**
     * 文章模块个数
     */
    @SerializedName("article_count")
    @Expose
    private int article_count;


    /**
     * 标签
     */
    @SerializedName("work_tags")
    @Expose
    private List<WorkTagObject> work_tags = new ArrayList<>();



    /**
     * One entry of the work_tags array; being static, Gson can create it without an enclosing
     * WorkItemDetail.
     */
    public static class WorkTagObject{
        /**
         * 0 when the key is missing, the same as an absent id.
         */
        @SerializedName("work_tag_id")
        @Expose
        private int work_tag_id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Read as a plain int; nothing in this class interprets its value.
         */
        @SerializedName("work_tag_relations")
        @Expose
        private int work_tag_relations;


        public int getWork_tag_relations() {
            return work_tag_relations;
        }

        public void setWork_tag_relations(int work_tag_relations) {
            this.work_tag_relations = work_tag_relations;
        }

        public int getWork_tag_id() {
            return work_tag_id;
        }

        public void setWork_tag_id(int work_tag_id) {
            this.work_tag_id = work_tag_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Int flag with no range enforced here; any value the JSON carries is stored as is.
     */
    @SerializedName("is_member")
    @Expose
    private int is_member;


    //作品下载规则
    @SerializedName("work_download_rules")
    @Expose
    private WorkDownloadRules work_download_rules;




    /**
     * 正文内容
     */
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * 渲染数据
     */
    @SerializedName("render")
    @Expose
    private WorkRenderObject render;
    /**
     * 镜头数据
     */
    @SerializedName("camera_content")
    @Expose
    private String camera_content;


    /**
     * 作品互动设置属性
     */

    /**
     * 是否允许显示评论
     */
    @SerializedName("show_comments")
    @Expose
    private int show_comments;


    /**
     * 场景id
     */
    @SerializedName("scene_id")
    @Expose
    private int scene_id;


    /**
     * 允许下载类型
     */
    @SerializedName("download_type")
    @Expose
    private int download_type;



    /**
     * 是否开启下载口令
     */
    @SerializedName("download_password_on")
    @Expose
    private int download_password_on;

    /**
     * 是否允许商用
     */
    @SerializedName("allow_commercial")
    @Expose
    private int allow_commercial;

    /**
     * 是否允许转载
     */
    @SerializedName("allow_redistribute")
    @Expose
    private int allow_redistribute;

    /**
     * 是否允许二次修改
     */
    @SerializedName("allow_modify")
    @Expose
    private int allow_modify;

    /**
     * 是否需要署名
     */
    @SerializedName("need_complete_information")
    @Expose
    private int need_complete_information;

    /**
     * 是否允许其他用途
     */
    @SerializedName("allow_other_purpose")
    @Expose
    private int allow_other_purpose;


    /**
     * 是否允许在线打包
     */
    @SerializedName("is_zip")
    @Expose
    private int is_zip;

    /**
     * Stored apart from download_type and the allow_* flags; nothing here checks it against them.
     */
    @SerializedName("download_permission")
    @Expose
    private int download_permission;




    /**
     * 作品数据
     */

    /**
     * 浏览
     */
    @SerializedName("visited_count")
    @Expose
    private int visited_count;
    /**
     * 评论
     */
    @SerializedName("commented_count")
    @Expose
    private int commented_count;
    /**
     * 点赞
     */
    @SerializedName("liked_count")
    @Expose
    private int liked_count;
    /**
     * 收藏
     */
    @SerializedName("collected_count")
    @Expose
    private int collected_count;
    /**
     * 下载
     */
    @SerializedName("downloaded_count")
    @Expose
    private int downloaded_count;
    /**
     * 分享
     */
    @SerializedName("shared_count")
    @Expose
    private int shared_count;
    /**
     * 打赏
     */
    @SerializedName("point")
    @Expose
    private int point;



    /**
     * 作品作者信息
     */

    /**
     * 作者id
     */
    @SerializedName("user_uid")
    @Expose
    private String user_uid;
    /**
     * 作者昵称
     */
    @SerializedName("nick_name")
    @Expose
    private String nick_name;
    /**
     * 作者头像
     */
    @SerializedName("headimg")
    @Expose
    private String headimg;
    /**
     * 作者账号认证
     */
    @SerializedName("account_authentication")
    @Expose
    private String account_authentication;


    /**
     * 作品审核时间
     */
    @SerializedName("audited_at")
    @Expose
    private String audited_at;

    /**
     * 作品创建时间
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;


    /**
     * 作品额外信息
     */
    /**
     * 点赞情况
     */
    @SerializedName("like_status")
    @Expose
    private int like_status;

    /**
     * 收藏情况
     */
    @SerializedName("collect_status")
    @Expose
    private int collect_status;

    /**
     * Sits with like_status and collect_status; read as an int and 0 when the key is absent.
     */
    @SerializedName("give_point_status")
    @Expose
    private int give_point_status;


    /**
     * Int status, 0 when missing; the class gives its values no meaning.
     */
    @SerializedName("follow_ship_status")
    @Expose
    private int follow_ship_status;

    /**
     * 是否解析完成
     */
    @SerializedName("parse_done")
    @Expose
    private int parse_done;


    /**
     * 被关注次数
     */
    @SerializedName("be_followed_count")
    @Expose
    private int be_followed_count;


    /**
     * Returns the count as read; no increment or bound is applied here.
     */
    public int getBe_followed_count() {
        return be_followed_count;
    }

    public void setBe_followed_count(int be_followed_count) {
        this.be_followed_count = be_followed_count;
    }

    public int getWork_model_count() {
        return work_model_count;
    }

    public void setWork_model_count(int work_model_count) {
        this.work_model_count = work_model_count;
    }

    public int getWork_motion_count() {
        return work_motion_count;
    }

    public void setWork_motion_count(int work_motion_count) {
        this.work_motion_count = work_motion_count;
    }

    public int getIllustration_count() {
        return illustration_count;
    }

    public void setIllustration_count(int illustration_count) {
        this.illustration_count = illustration_count;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    /**
     * A string, unlike most status fields here; null when the key is absent.
     */
    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

    public int getDownload_permission() {
        return download_permission;
    }

    public void setDownload_permission(int download_permission) {
        this.download_permission = download_permission;
    }

    /**
     * Int read as is; the class attaches no behaviour to it.
     */
    public int getIs_zip() {
        return is_zip;
    }

    public void setIs_zip(int is_zip) {
        this.is_zip = is_zip;
    }

    /**
     * Top-level camera data as one string, separate from the camera_content carried by each
     * WorkRenderMotionObject.
     */
    public String getCamera_content() {
        return camera_content;
    }

    public void setCamera_content(String camera_content) {
        this.camera_content = camera_content;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public int getWork_id() {
        return work_id;
    }

    public void setWork_id(int work_id) {
        this.work_id = work_id;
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

    public int getIs_scene() {
        return is_scene;
    }

    public void setIs_scene(int is_scene) {
        this.is_scene = is_scene;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBilibili_url() {
        return bilibili_url;
    }

    public void setBilibili_url(String bilibili_url) {
        this.bilibili_url = bilibili_url;
    }

    /**
     * Returns the list this object holds, not a copy, so adding to or removing from it changes
     * this object. It is empty when the key is absent, but an explicit JSON null makes Gson set it
     * to null.
     */
    public List<String> getPreview_images() {
        return preview_images;
    }

    /**
     * Stores the reference given, null included, so a later getter call can return null.
     */
    public void setPreview_images(List<String> preview_images) {
        this.preview_images = preview_images;
    }

    public int getParse_done() {
        return parse_done;
    }

    public void setParse_done(int parse_done) {
        this.parse_done = parse_done;
    }

    /**
     * Body text held as one string; no decoding is applied.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public int getDownload_type() {
        return download_type;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    public int getDownload_password_on() {
        return download_password_on;
    }

    public void setDownload_password_on(int download_password_on) {
        this.download_password_on = download_password_on;
    }

    public int getAllow_commercial() {
        return allow_commercial;
    }

    public void setAllow_commercial(int allow_commercial) {
        this.allow_commercial = allow_commercial;
    }

    public int getAllow_redistribute() {
        return allow_redistribute;
    }

    public void setAllow_redistribute(int allow_redistribute) {
        this.allow_redistribute = allow_redistribute;
    }

    public int getAllow_modify() {
        return allow_modify;
    }

    public void setAllow_modify(int allow_modify) {
        this.allow_modify = allow_modify;
    }

    public int getNeed_complete_information() {
        return need_complete_information;
    }

    public void setNeed_complete_information(int need_complete_information) {
        this.need_complete_information = need_complete_information;
    }

    public int getAllow_other_purpose() {
        return allow_other_purpose;
    }

    public void setAllow_other_purpose(int allow_other_purpose) {
        this.allow_other_purpose = allow_other_purpose;
    }

    /**
     * Counts are ints, so a JSON number above Integer.MAX_VALUE makes Gson fail the parse rather
     * than wrap.
     */
    public int getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(int visited_count) {
        this.visited_count = visited_count;
    }

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public int getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(int liked_count) {
        this.liked_count = liked_count;
    }

    public int getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(int collected_count) {
        this.collected_count = collected_count;
    }

    public int getDownloaded_count() {
        return downloaded_count;
    }

    public void setDownloaded_count(int downloaded_count) {
        this.downloaded_count = downloaded_count;
    }

    public int getShared_count() {
        return shared_count;
    }

    public void setShared_count(int shared_count) {
        this.shared_count = shared_count;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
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

    /**
     * Timestamp kept as the raw string; turning it into a date is left to callers.
     */
    public String getAudited_at() {
        return audited_at;
    }

    public void setAudited_at(String audited_at) {
        this.audited_at = audited_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Separate from WorkDownloadRules.like_status, which Gson reads from the nested
     * work_download_rules object.
     */
    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    public int getGive_point_status() {
        return give_point_status;
    }

    public void setGive_point_status(int give_point_status) {
        this.give_point_status = give_point_status;
    }

    public int getFollow_ship_status() {
        return follow_ship_status;
    }

    public void setFollow_ship_status(int follow_ship_status) {
        this.follow_ship_status = follow_ship_status;
    }

    /**
     * Returns the live list; an empty list means no tags were sent or the key was missing, while
     * null comes only from a JSON null or the setter.
     */
    public List<WorkTagObject> getWork_tags() {
        return work_tags;
    }

    public void setWork_tags(List<WorkTagObject> work_tags) {
        this.work_tags = work_tags;
    }

    /**
     * Null when "render" is absent, because this field has no initializer; callers must check
     * before reaching the model, motion or pose lists.
     */
    public WorkRenderObject getRender() {
        return render;
    }

    public void setRender(WorkRenderObject render) {
        this.render = render;
    }

    public int getShow_comments() {
        return show_comments;
    }

    public void setShow_comments(int show_comments) {
        this.show_comments = show_comments;
    }

    /**
     * Render data under the "render" key; its three lists start empty, so a missing "models",
     * "motions" or "poses" key yields an empty list, not null.
     */
    public static class WorkRenderObject{
        /**
         * One entry per object in the "models" array, each read as a WorkRenderModelObject.
         */
        @SerializedName("models")
        @Expose
        private List<WorkRenderModelObject> models = new ArrayList<>();
        /**
         * 动作模块
         */
        @SerializedName("motions")
        @Expose
        private List<WorkRenderMotionObject> motions = new ArrayList<>();
        /**
         * 姿态模块
         */
        @SerializedName("poses")
        @Expose
        private List<WorkRenderPoseObject> poses = new ArrayList<>();

        /**
         * Returns the live list, so changes made by callers show up in this object.
         */
        public List<WorkRenderModelObject> getModels() {
            return models;
        }

        public void setModels(List<WorkRenderModelObject> models) {
            this.models = models;
        }

        public List<WorkRenderMotionObject> getMotions() {
            return motions;
        }

        public void setMotions(List<WorkRenderMotionObject> motions) {
            this.motions = motions;
        }

        public List<WorkRenderPoseObject> getPoses() {
            return poses;
        }

        public void setPoses(List<WorkRenderPoseObject> poses) {
            this.poses = poses;
        }

        /**
         * 0 when "is_pose" is missing, since the field is a primitive.
         */
        public int getIs_pose() {
            return is_pose;
        }

        public void setIs_pose(int is_pose) {
            this.is_pose = is_pose;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        /**
         * Declared after the accessors; Gson matches JSON keys by the serialized name, so where
         * the field sits in the class does not change parsing.
         */
        @SerializedName("is_pose")
        @Expose
        private int is_pose;

        /**
         * Raw string; null when the key is absent.
         */
        @SerializedName("floor")
        @Expose
        private String floor;
    }

    /**
     * Reuses the key names work_name and content, but these are per-model fields, separate from
     * the outer class's fields of the same names.
     */
    public static class WorkRenderModelObject{
        @SerializedName("work_name")
        @Expose
        private String work_name;

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @SerializedName("content")
        @Expose
        private String content;
    }

    /**
     * Same two keys as the model entry, plus its own camera_content; each motion object in the
     * array maps to one instance.
     */
    public static class WorkRenderMotionObject{
        @SerializedName("work_name")
        @Expose
        private String work_name;
        /**
         * Per-motion camera data as a string, independent of the outer camera_content.
         */
        @SerializedName("camera_content")
        @Expose
        private String camera_content;

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public String getCamera_content() {
            return camera_content;
        }

        public void setCamera_content(String camera_content) {
            this.camera_content = camera_content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @SerializedName("content")
        @Expose
        private String content;
    }


    /**
     * Has no fields, so Gson reads each pose entry as an empty object and drops its keys; only the
     * number of entries in poses reflects the JSON.
     */
    public static class WorkRenderPoseObject{

    }



    /**
     * Rules read from the "work_download_rules" object; the whole object is null when that key is
     * absent, and each int inside is 0 when its own key is missing.
     */
    public static class WorkDownloadRules{
        @SerializedName("follow_length")
        @Expose
        private int follow_length;
        @SerializedName("work_count")
        @Expose
        private int work_count;
        /**
         * Same key name as the outer like_status, but Gson reads it from inside the nested object,
         * so the two values are independent.
         */
        @SerializedName("like_status")
        @Expose
        private int like_status;
        @SerializedName("collect_status")
        @Expose
        private int collect_status;
        @SerializedName("point_status")
        @Expose
        private int point_status;
        @SerializedName("user_rank")
        @Expose
        private int user_rank;
        /**
         * Int read as is; no list of users is held here.
         */
        @SerializedName("black_list")
        @Expose
        private int black_list;


        public int getFollow_length() {
            return follow_length;
        }

        public void setFollow_length(int follow_length) {
            this.follow_length = follow_length;
        }

        public int getWork_count() {
            return work_count;
        }

        public void setWork_count(int work_count) {
            this.work_count = work_count;
        }

        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public int getPoint_status() {
            return point_status;
        }

        public void setPoint_status(int point_status) {
            this.point_status = point_status;
        }

        public int getUser_rank() {
            return user_rank;
        }

        public void setUser_rank(int user_rank) {
            this.user_rank = user_rank;
        }

        public int getBlack_list() {
            return black_list;
        }

        public void setBlack_list(int black_list) {
            this.black_list = black_list;
        }
    }

    /**
     * Null when the JSON had no "work_download_rules" key.
     */
    public WorkDownloadRules getWork_download_rules() {
        return work_download_rules;
    }

    /**
     * Replaces the nested object wholesale; passing null clears every rule value at once.
     */
    public void setWork_download_rules(WorkDownloadRules work_download_rules) {
        this.work_download_rules = work_download_rules;
    }
}
