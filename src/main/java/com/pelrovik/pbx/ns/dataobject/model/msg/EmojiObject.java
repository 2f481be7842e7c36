package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An emoji: "src" is its image, "alias" the name written into the text as [alias].
 */
public class EmojiObject {

    @Expose
    @SerializedName("src")
    private String src;

    @Expose
    @SerializedName("alias")
    private String alias;

    public String getSrc() {
        return src;
    }

    public String getAlias() {
        return alias;
    }
}
