package com.pelrovik.pbx.ns.dataobject.body;

import java.util.List;

/**
 * Describes a report: a target user, a numeric target type, free-text content and a list of reason
 * names, plus optional ids. The ids are a message id, a work type and uuid, and a work comment id,
 * grouped by the inline comments. The class does not tie these ids to report_target_type_id, so
 * unused int ids stay 0 and unused Strings stay null.
 */
public class DoReportBO {
    private String target_user_uid;
    private int report_target_type_id;
    private String content;
    /**
     * The setter stores the caller's list reference as is and the getter returns that same
     * reference, so later changes to the list through either side are visible to both.
     */
    private List<String> report_type_names;

    /**
     * message_id is an int, so an unset value is 0.
     */
    private int message_id;

    //work
    private int work_type_id;
    private String work_uuid;
    //work_comment
    private int work_comment_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getReport_target_type_id() {
        return report_target_type_id;
    }

    public void setReport_target_type_id(int report_target_type_id) {
        this.report_target_type_id = report_target_type_id;
    }

    public List<String> getReport_type_names() {
        return report_type_names;
    }

    /**
     * A null or empty list is accepted and stored unchanged.
     */
    public void setReport_type_names(List<String> report_type_names) {
        this.report_type_names = report_type_names;
    }

    public String getTarget_user_uid() {
        return target_user_uid;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }

    public int getWork_comment_id() {
        return work_comment_id;
    }

    public void setWork_comment_id(int work_comment_id) {
        this.work_comment_id = work_comment_id;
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

}
