/*
 * Declares an empty model class with no fields or methods.
 */
package com.pelrovik.pbx.ns.dataobject.model.user;

public class UserStatusObject {
}
