package com.pelrovik.pbx.ns.dataobject.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrovik.pbx.ns.dataobject.model.DownloadObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of a download request. Besides the files in "result_data"."data", "result_data" lists in
 * "work_download_rules_required" the download rules the user does not meet yet; a non-empty list
 * means no file is handed out.
 */
public class DownloadModel {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @Expose
        @SerializedName("status")
        private int status;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("result_data")
        private ResultData resultData;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public ResultData getResultData() {
            return resultData;
        }
    }

    public static class ResultData {

        @Expose
        @SerializedName("work_download_rules_required")
        private List<String> work_download_rules_required = new ArrayList<>();

        @Expose
        @SerializedName("data")
        private List<DownloadObject> data = new ArrayList<>();

        public List<String> getWork_download_rules_required() {
            return work_download_rules_required;
        }

        public List<DownloadObject> getData() {
            return data;
        }
    }
}
