package com.pelrovik.pbx.ns.dataobject.model.dynamic;

import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;

/**
 * One page of the social update feed.
 */
public class DynamicPageInfo extends CommonInfo<DynamicObject> {
}
