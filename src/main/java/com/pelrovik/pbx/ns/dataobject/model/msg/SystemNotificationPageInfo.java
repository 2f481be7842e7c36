package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;

/**
 * One page of system notifications.
 */
public class SystemNotificationPageInfo extends CommonInfo<SystemNotificationObject> {
}
