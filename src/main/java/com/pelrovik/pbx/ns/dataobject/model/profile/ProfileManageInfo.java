/*
 * Groups three sections, works, illustration and article, each a CommonInfo of the same type
 * argument DataBeanT. Gson binds them to those JSON keys, and callers read or replace them through
 * the accessors.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;

/**
 * Because of type erasure, Gson learns DataBeanT only from a parameterized type, such as a
 * TypeToken passed at parse time; parsing the raw class leaves it unresolved.
 */
public class ProfileManageInfo<DataBeanT> {

    /**
     * All three sections share DataBeanT, so in one parse they must hold the same bean type.
     */
    @Expose
    @SerializedName("works")
    private CommonInfo<DataBeanT> works;
    @Expose
    @SerializedName("illustration")
    private CommonInfo<DataBeanT> illustration;
    @Expose
    @SerializedName("article")
    private CommonInfo<DataBeanT> article;

    public CommonInfo<DataBeanT> getWorks() {
        return works;
    }

    public void setWorks(CommonInfo<DataBeanT> works) {
        this.works = works;
    }

    public CommonInfo<DataBeanT> getIllustration() {
        return illustration;
    }

    public void setIllustration(CommonInfo<DataBeanT> illustration) {
        this.illustration = illustration;
    }

    public CommonInfo<DataBeanT> getArticle() {
        return article;
    }

    public void setArticle(CommonInfo<DataBeanT> article) {
        this.article = article;
    }
}
