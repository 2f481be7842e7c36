package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;

/**
 * One page of a notification or message list.
 */
public class MessagePageInfo<T> extends CommonInfo<T> {
}
