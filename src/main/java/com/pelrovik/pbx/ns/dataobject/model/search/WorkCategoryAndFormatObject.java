/*
 * Gson model of the filter lists offered on work lists: formats, model categories and motion
 * categories, each a list of id and name pairs. The three nested entry types share the same shape
 * and are kept apart only by type. WorkSortByObject also has that shape but is not held in any
 * list here. The @Expose marks take effect only when the Gson instance is built to skip unexposed
 * fields.
 */
package com.pelrovik.pbx.ns.dataobject.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of the work lists: formats, model categories and motion categories.
 */
public class WorkCategoryAndFormatObject {

    /**
     * Starts as an empty list, so a response without this key leaves an empty list rather than
     * null, because Gson builds the object through its no-arg constructor. An explicit JSON null
     * does replace it with null.
     */
    @Expose
    @SerializedName("work_format")
    private List<WorkFormatObject> work_format = new ArrayList<>();

    @Expose
    @SerializedName("work_model_category")
    private List<WorkModelCategoryObject> work_model_category = new ArrayList<>();

    @Expose
    @SerializedName("work_motion_category")
    private List<WorkMotionCategoryObject> work_motion_category = new ArrayList<>();

    /**
     * Returns the held list itself, so a caller that changes it changes this object.
     */
    public List<WorkFormatObject> getWork_format() {
        return work_format;
    }

    public List<WorkModelCategoryObject> getWork_model_category() {
        return work_model_category;
    }

    public List<WorkMotionCategoryObject> getWork_motion_category() {
        return work_motion_category;
    }

    /**
     * One format choice; a missing id deserializes to 0 and a missing name to null.
     */
    public static class WorkFormatObject {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One model category choice, shaped like a format entry.
     */
    public static class WorkModelCategoryObject {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One motion category choice, shaped like a format entry.
     */
    public static class WorkMotionCategoryObject {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A sort order; the app builds these itself.
     */
    public static class WorkSortByObject {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
