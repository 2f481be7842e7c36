/*
 * Mutable request body holding a single illustration UUID string; the getter returns null until
 * the setter has stored one.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class DeleteMyDrawBO {

    /**
     * 插画UUID (Y)
     */
    private String illustration_uuid;

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }
}
