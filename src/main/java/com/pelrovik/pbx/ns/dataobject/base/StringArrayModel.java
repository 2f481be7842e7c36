package com.pelrovik.pbx.ns.dataobject.base;

import java.util.List;

/**
 * Envelope whose "result_data"."data" is a JSON array of strings (tag names).
 */
public class StringArrayModel extends CommonModel<List<String>> {
}
