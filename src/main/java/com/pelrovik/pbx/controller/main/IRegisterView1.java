/*
 * Single callback a registration screen implements to receive the list of privacy entries.
 */
package com.pelrovik.pbx.controller.main;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.user.PrivacyObject;

import java.util.List;

public interface IRegisterView1 extends IViewBase {
    void setPrivacyData(List<PrivacyObject> privacyObjects);
}
