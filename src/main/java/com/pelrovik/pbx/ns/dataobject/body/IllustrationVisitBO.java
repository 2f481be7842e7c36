/*
 * Records a visit to one illustration: the work's uuid together with the caller's login flag and
 * uid. There is no validation, and is_login reads 0 until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class IllustrationVisitBO {
    private String illustration_uuid;//漫画UUID
    private int is_login;
    private String user_uid;

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
