/*
 * Body holding only the uuid of the illustration being liked; it stays null until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class LikeIllustrationBO {
    private String illustration_uuid;


    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }
}
