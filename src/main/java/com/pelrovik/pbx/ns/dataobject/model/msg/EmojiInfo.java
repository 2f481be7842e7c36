/*
 * Maps the two emoji lists from JSON. Both share the element type T. Because of type erasure, Gson
 * needs the full generic type, for example a TypeToken of EmojiInfo<EmojiObject>, to build typed
 * elements. Both lists start empty when a key is absent.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The two emoji sets offered in the comment box.
 */
public class EmojiInfo<T> {

    @Expose
    @SerializedName("twitter")
    private List<T> twitter = new ArrayList<>();

    @Expose
    @SerializedName("playbox")
    private List<T> playbox = new ArrayList<>();

    public List<T> getTwitter() {
        return twitter;
    }

    public List<T> getPlaybox() {
        return playbox;
    }
}
