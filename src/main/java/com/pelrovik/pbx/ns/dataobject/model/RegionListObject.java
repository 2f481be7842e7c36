/*
 * Maps a nested region tree from JSON in three levels. A country lists its provinces in
 * ChildrenProvince, each province lists its cities in ChildrenCity, and a city has no children
 * key. To reach the id of a picked city, call getChildren().get(p).getChildren().get(c).getValue()
 * on the country.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A country with its provinces and their cities, each level as a "value" id, a "label" and its
 * "children".
 */
public class RegionListObject {

    @Expose
    @SerializedName("value")
    private int value;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * Starts as an empty list, so a country without provinces gives an empty list to loop over,
     * not null.
     */
    @Expose
    @SerializedName("children")
    private List<ChildrenProvince> children = new ArrayList<>();

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<ChildrenProvince> getChildren() {
        return children;
    }

    /**
     * The middle level: same value and label keys as a country, with its children typed as cities.
     */
    public static class ChildrenProvince {

        @Expose
        @SerializedName("value")
        private int value;

        @Expose
        @SerializedName("label")
        private String label;

        /**
         * Starts as an empty list, so a province sent without cities still yields a list that can
         * be iterated.
         */
        @Expose
        @SerializedName("children")
        private List<ChildrenCity> children = new ArrayList<>();

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<ChildrenCity> getChildren() {
            return children;
        }
    }

    /**
     * The bottom level, with only value and label, so the tree ends here.
     */
    public static class ChildrenCity {

        @Expose
        @SerializedName("value")
        private int value;

        @Expose
        @SerializedName("label")
        private String label;

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
