/*
 * One callback through which a view receives a token check result and the isNeedClear flag.
 */
package com.pelrovik.pbx.controller.main;

import com.pelrovik.pbx.controller.IViewBase;

public interface ITokenView extends IViewBase {

    void checkToken(boolean isNeedClear);
}
