/*
 * Has no fields, so when Gson maps JSON onto it, nothing from the body is kept.
 */
package com.pelrovik.pbx.ns.dataobject.model;

public class EmptyObject {
}
