package com.pelrovik.pbx.ns.dataobject.model.search;

import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;

/**
 * One page of search or category results.
 */
public class SearchPageInfo<T> extends CommonInfo<T> {
}
