package com.pelrovik.pbx.ns.dataobject.body;

/**
 * Paging of the home article block. is_login is 1 together with user_uid for a logged-in reader.
 */
public class HomePageArticleBO {

    private int per_page;
    private int current_page;
    private int is_login;
    private String user_uid;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
