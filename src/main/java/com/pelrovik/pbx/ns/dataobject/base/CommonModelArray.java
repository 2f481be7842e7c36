package com.pelrovik.pbx.ns.dataobject.base;

import java.util.List;

/**
 * The same envelope as CommonModel, for answers whose "result_data"."data" is a JSON array of T.
 */
public class CommonModelArray<T> extends CommonModel<List<T>> {
}
