package com.pelrovik.pbx.ns.dataobject.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every answer: "code" at the top, and under "data" the "status" (1 means success), the
 * "message" to show, "error_info" and "result_data", whose "data" holds the payload of type T. An
 * absent object reads as null and an absent number as 0.
 */
public class CommonModel<T> {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("data")
    private Data<T> data;

    public int getCode() {
        return code;
    }

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {

        @Expose
        @SerializedName("status")
        private int status;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("error_info")
        private ErrorInfo errorInfo;

        @Expose
        @SerializedName("result_data")
        private ResultData<T> resultData;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public ErrorInfo getErrorInfo() {
            return errorInfo;
        }

        public ResultData<T> getResultData() {
            return resultData;
        }
    }

    /**
     * "code" tells failures apart, e.g. 20068 for a work that is no longer available.
     */
    public static class ErrorInfo {

        @Expose
        @SerializedName("code")
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class ResultData<T> {

        @Expose
        @SerializedName("data")
        private T data;

        public T getData() {
            return data;
        }
    }
}
